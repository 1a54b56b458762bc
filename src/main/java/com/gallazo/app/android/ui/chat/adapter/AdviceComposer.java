/*
 * Holds the text of an advice message being written for one target, exposes it to data binding and
 * sends it through the advice API. The history and preview buttons start activities for a result,
 * and handleActivityResult tells them apart by request code. A history pick fills the content,
 * asking first through a dialog if text is already present. An approved preview triggers
 * sendAdvice. sendAdvice subscribes AdviceSendCallback, which calls onAdviceSent; that returns the
 * new advice id to the caller and finishes the activity, while errors go to the composer itself.
 */
package com.gallazo.app.android.ui.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Bindable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AdviceApi;
import com.gallazo.app.android.network.model.Advice;
import com.gallazo.app.android.network.request.AdviceSendRequest;
import com.gallazo.app.android.network.response.UrlBean;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.chat.view.AdviceHistoryActivity;
import com.gallazo.app.android.ui.chat.view.AdviceReviewActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.realm.Realm;

public class AdviceComposer extends ErrorHandlingPresenter {
    /**
     * These request codes let handleActivityResult tell a history-picker result (0x1001) from a
     * preview result (0x1002), so the two must stay distinct.
     */
    private static final int HISTORY_REQUEST_CODE = 0x1001;
    private static final int REVIEW_REQUEST_CODE = 0x1002;

    private String targetId;
    private String title;
    private String description;
    private String remark;
    /**
     * The advice text bound to the view; setContent notifies data binding, so changes made in
     * code, such as picking from history, reach the screen.
     */
    @Bindable
    private String content;

    /**
     * Convenience constructor that starts with empty content.
     */
    public AdviceComposer(AbstractActivity activity, ActivityNavigator navigator,
                          String targetId, String title, String description, String remark) {
        this(activity, navigator, targetId, title, description, remark, "");
    }

    public AdviceComposer(AbstractActivity activity, ActivityNavigator navigator,
                          String targetId, String title, String description, String remark, String content) {
        super(activity, navigator);
        this.targetId = targetId;
        this.title = title;
        this.description = description;
        this.remark = remark;
        this.content = content;
    }

    @Override
    public void release() {
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        if (requestCode == HISTORY_REQUEST_CODE) {
            // A missing intent or any non-OK result leaves the content untouched.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String content_history = data.getStringExtra("content");
                // Null or empty content is replaced at once. Otherwise the user is asked first,
                // and the chosen text reaches the content only through OverwriteClickListener.
                if (TextUtils.isEmpty(content)) {
                    setContent(content_history);
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                            .setContentText("你已经填写了赠言,是否覆盖已填写的内容?")
                            .setCancelClickListener(CancelClickListener.getInstance())
                            .setCancelText("否")
                            .setTitleText("提示")
                            .setConfirmText("是")
                            .setConfirmClickListener(OverwriteClickListener.of(this, content_history))
                            .showCancelButton(true);
                    // Tapping outside or pressing back can't dismiss the prompt, so it closes only
                    // through one of its two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } else if (requestCode == REVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            sendAdvice();
        }
    }

    /**
     * Confirm path of the overwrite prompt: it applies the history text through setContent so
     * bindings update, then closes the dialog.
     */
    void overwriteContent(String content_history, SweetAlertDialog dialog) {
        setContent(content_history);
        dialog.dismissWithAnimation();
    }

    private void sendAdvice() {
        // Empty content shows a toast and makes no request, so the progress indicator is not shown
        // in that case.
        if (TextUtils.isEmpty(content)) {
            showToast("你需要输入赠言");
        } else {
            activity.showProgress();
            // The composer passes itself as the error callback; on success AdviceSendCallback
            // forwards the Advice to onAdviceSent.
            ApiManager.createService(AdviceApi.class)
                    .sendAdvice(targetId, new AdviceSendRequest().setContent(content))
                    .subscribe(AdviceSendCallback.of(this), this);
        }
    }

    void onAdviceSent(Advice advice) {
        activity.hideProgress();
        // The new advice id goes back to the caller under the key adviceId with RESULT_OK before
        // the activity closes.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("adviceId", advice.getId()));
        activity.finish();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // binding id of the content property
        notifyPropertyChanged(8);
    }

    public void onClickHistory(View view) {
        startActivityForResult(new Intent(activity, AdviceHistoryActivity.class), HISTORY_REQUEST_CODE);
    }

    public void onClickSend(View view) {
        sendAdvice();
    }

    public void onClickPreview(View view) {
        // Uses the same empty check as sendAdvice, so no preview opens for empty text.
        if (TextUtils.isEmpty(content)) {
            showToast("你需要输入赠言");
        }else {
            // The Realm instance is closed in the finally block on every path, including the early
            // return when no preview URL entry exists.
            Realm realm = Realm.getDefaultInstance();
            String url_review;
            try {
                UrlBean urlBean = (UrlBean) realm.where(UrlBean.class)
                        .equalTo("module", "ADVICE_PREVIEW").findFirst();
                // Without a stored ADVICE_PREVIEW entry the click does nothing and shows no
                // message.
                if (urlBean == null) {
                    return;
                }
                // The stored template gets, in this order, the user id, the URI-encoded content,
                // the target id, the session token and the platform name. Encoding stops spaces
                // and symbols in the text from breaking the URL.
                url_review = urlBean.format(
                        UserSession.getInstance().getUserId(), Uri.encode(content), targetId,
                        UserSession.getInstance().getToken(), "ANDROID");
            } finally {
                realm.close();
            }
            // Only the built string leaves the try block, so nothing read from Realm is used after
            // it closes.
            startActivityForResult(new Intent(activity, AdviceReviewActivity.class).putExtra("url", url_review), REVIEW_REQUEST_CODE);
        }
    }

}
