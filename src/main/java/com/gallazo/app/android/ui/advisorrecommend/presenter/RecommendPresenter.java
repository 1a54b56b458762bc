/*
 * Backs the advisor-recommendation form through three observable fields (requirement, name,
 * mobile) bound to the layout. If a user is logged in, the constructor starts a profile request
 * whose UserInfoSubscriber prefills name and mobile. submit validates the fields, builds the
 * request and sends it. On a response, RecommendSubscriber calls showSuccessDialog, and the
 * dialog's button closes it and finishes the activity. Errors from both calls go to the inherited
 * handleError.
 */
package com.gallazo.app.android.ui.advisorrecommend.presenter;

import android.app.AlertDialog;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.RecommendApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.AdvisorRecommandRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.util.AccountValidator;

public class RecommendPresenter extends ErrorHandlingPresenter {

    public ObservableField<String> requirement = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();
    private AlertDialog dialog;

    public RecommendPresenter(AbstractActivity activity) {
        super(activity);
        if (UserSession.isLoggedIn()) {
            loadUserInfo();
        }
        // The dialog is built up front so that showSuccessDialog only has to show it when the
        // response arrives.
        createDialog();
    }

    private void createDialog() {
        View dialogView = View.inflate(activity, R.layout.dialog_success_advisor_recommand, null);
        dialogView.findViewById(R.id.button).setOnClickListener(v -> closeDialog(v));
        dialog = new AlertDialog
                .Builder(activity)
                .setView(dialogView)
                .create();
    }

    final void closeDialog(View view) {
        dialog.cancel();
        activity.finish();
    }

    private void loadUserInfo() {
        ApiManager.createService(UserApi.class)
                .getProfile(UserSession.getInstance().getUserId())
                .subscribe(new UserInfoSubscriber(this));
    }

    public void submit(View view) {
        if (validateInput()) {
            AdvisorRecommandRequest recommandRequest = new AdvisorRecommandRequest();
            recommandRequest.setMobile(mobile.get());
            recommandRequest.setName(name.get());
            recommandRequest.setRequirement(requirement.get());
            // Anonymous users can still submit; the user id is attached only while a session
            // exists.
            if (UserSession.isLoggedIn()) {
                recommandRequest.setUserId(UserSession.getInstance().getUserId());
            }
            ApiManager.createService(RecommendApi.class)
                    .submitRequirement(recommandRequest)
                    .subscribe(new RecommendSubscriber(this));
        }
    }

    final void showSuccessDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, a 60-character requirement together with an empty name reports only the
     * 50-character limit. The mobile number must also pass AccountValidator.isValidMobile.
     */
    private boolean validateInput() {
        boolean result = true;
        if (TextUtils.isEmpty(requirement.get())) {
            result = false;
            showToast("需求没有填写");
        } else if (requirement.get().length() > 50) {
            result = false;
            showToast("需求必须在50个字以内");
        } else if (TextUtils.isEmpty(name.get())) {
            result = false;
            showToast("姓名没有填写");
        } else if (TextUtils.isEmpty(mobile.get())) {
            result = false;
            showToast("手机没有填写");
        } else if (!AccountValidator.isValidMobile(mobile.get())) {
            result = false;
            showToast("请输入正确的手机号");
        }
        return result;
    }

    @Override
    public void release() {

    }
}
