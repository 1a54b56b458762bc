/*
 * Holds the five text fields of an advisor application and sends them to the server. The
 * constructor seeds the fields from an AdvisorApplyRequest and shows one of three status layouts
 * in the given container. Each edit method opens AdvisorTopicModifyActivity for a result with the
 * field's current text, and the setters write new text back. A submit click checks the fields and
 * asks for confirmation. Then submit() copies the fields into the request and posts it through
 * AdvisorApi on the io scheduler; success finishes the activity with RESULT_OK and failure goes to
 * handleError.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.request.AdvisorApplyRequest;
import com.gallazo.app.android.ui.advisorapply.view.AdvisorTopicModifyActivity;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;

import rx.Subscriber;

/**
 * 申请成为导师 Presenter
 */
public class AdvisorApplyPresenter extends ErrorHandlingPresenter {

    /**
     * Both status codes are compared with equalsIgnoreCase against request.getStatus(); any other
     * status, including null, shows the apply layout.
     */
    private final String reviewingStatus = "10";
    private final String failedStatus = "30";
    /**
     * validateInput checks these fields in the order title, content, experience, certificate,
     * suggestTime, and toasts only for the first empty one.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> suggestTime = new ObservableField<>();
    public ObservableField<String> certificate = new ObservableField<>();
    public ObservableField<String> experience = new ObservableField<>();
    /**
     * May be null, in which case submit() validates but sends nothing; when present, submit()
     * overwrites its topic and text fields before posting it.
     */
    private AdvisorApplyRequest request;

    private RelativeLayout statusContainer;

    public AdvisorApplyPresenter(AbstractActivity activity, AdvisorApplyRequest request, RelativeLayout statusContainer) {
        super(activity);

        this.request = request;
        this.statusContainer = statusContainer;
        // statusContainer must be assigned before this call, because bindRequest inflates the
        // status layout into it.
        bindRequest(this.request);

    }

    /**
     * inflate with attachToRoot true adds the layout as a child of statusContainer without
     * clearing it first, so each call adds one more child.
     */
    public void bindRequest(AdvisorApplyRequest request) {

        // 检查申请状态
        if (request != null && reviewingStatus.equalsIgnoreCase(request.getStatus())) {
            LayoutInflater.from(activity).inflate(R.layout.layout_advisorapply_status_reviewing, statusContainer, true);
        } else if (request != null && failedStatus.equalsIgnoreCase(request.getStatus())) {
            LayoutInflater.from(activity).inflate(R.layout.layout_advisorapply_status_fail, statusContainer, true);
        } else {
            LayoutInflater.from(activity).inflate(R.layout.layout_advisorapply_status_apply_toppic, statusContainer, true);
        }

        // The fields are copied only when the topic is present; with a null topic, certificate,
        // suggestTime and experience also keep their old values even if the request has them.
        if (request != null && request.getTopic() != null) {
            title.set(request.getTopic().getTitle());
            content.set(request.getTopic().getContent());

            certificate.set(request.getCertificate());
            suggestTime.set(request.getSuggestTime());
            experience.set(request.getExperience());

        }
    }



    /**
     * Each edit method passes a different request code (272 to 276) together with the field's
     * current text, which is null if the field was never set.
     */
    public void editTitle(View v) {
        int hintId = R.string.hint_topic_introduce_topictitle,
                titleId = R.string.label_topic_introduce_topictitle;
        startEditActivity(titleId, hintId, title.get(), 272);
    }

    public void editContent(View v) {
        int hintId = R.string.hint_topic_introduce_topiccontent,
                titleId = R.string.label_topic_introduce_topiccontent;
        startEditActivity(titleId, hintId, content.get(), 273);
    }

    public void editExperience(View v) {
        int hintId = R.string.hint_topic_introduce_shareexperience,
                titleId = R.string.label_topic_introduce_shareexperience;
        startEditActivity(titleId, hintId, experience.get(), 274);
    }

    public void editCertificate(View v) {
        int hintId = R.string.hint_topic_introduce_certificate,
                titleId = R.string.label_topic_introduce_certificate;
        startEditActivity(titleId, hintId, certificate.get(), 275);
    }

    public void editSuggestTime(View v) {
        int hintId = R.string.hint_topic_introduce_chattime,
                titleId = R.string.label_topic_introduce_chattime;
        startEditActivity(titleId, hintId, suggestTime.get(), 276);
    }

    /**
     * 启动到修改页面
     *
     * @param titleId     标题Id
     * @param hintId      提示Id
     * @param value       编辑框中的现有的值
     * @param requestCode 请求码
     */
    private void startEditActivity(int titleId, int hintId, String value, int requestCode) {
        Intent intent = new Intent(activity, AdvisorTopicModifyActivity.class);
        intent.putExtra("_hintId", hintId);
        intent.putExtra("_titleId", titleId);
        intent.putExtra("_value", value);
        // The result is delivered to the activity's onActivityResult with this request code; this
        // presenter does not receive it directly.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * click to submit
     *
     * @param v v
     */
    public void onSubmitClick(View v) {
        // check the data
        if (validateInput()) {
            // incomplete input, a toast has already been shown

        } else {
            // validateInput returns true when something is missing, so only complete input reaches
            // the confirmation dialog.
            showLockedDialog();

        }
    }

    private void showLockedDialog() {
        // The negative button only closes the dialog, since a dialog button dismisses by default;
        // only the positive button leads to submit().
        new AlertDialog.Builder(activity)
                .setTitle("提交内容将不得修改")

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    onConfirmSubmit(dialog, which);
                })

                .show();
    }

    private void onConfirmSubmit(DialogInterface dialog, int which) {
        submit();
    }

    /**
     * 提交
     */
    private void submit() {
        // Validation runs again here, so submit() stops before touching the request if any field
        // is empty.
        if (validateInput()) {
            return;
        }
        if (request != null) {


            // A new Topic replaces any topic the request already held, so the server receives the
            // current title and content.
            AdvisorApplyRequest.Topic topic = new AdvisorApplyRequest.Topic();
            topic.setTitle(title.get());
            topic.setContent(content.get());
            request.setTopic(topic);

            request.setExperience(experience.get());
            request.setCertificate(certificate.get());
            request.setSuggestTime(suggestTime.get());


            // submit data
            ApiManager.createService(AdvisorApi.class)
                    .applyAsAdvisor(request.getUserId(), request)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AdvisorApplyRequest>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are passed to the inherited handleError; the activity stays
                            // open and the request keeps the values copied above.
                            handleError(e);
                        }

                        @Override
                        public void onNext(AdvisorApplyRequest request) {
                            // observeOn puts onNext on the Android main thread, which the Toast,
                            // setResult and finish calls need.
                            Toast.makeText(activity, R.string.toast_advisor_apply, Toast.LENGTH_SHORT).show();
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    });
        }
    }

    /**
     * 验证数据，返回 true 表示数据不完整
     */
    private boolean validateInput() {

        // TextUtils.isEmpty treats both null and "" as missing, but whitespace-only text passes.
        // For example, with title "A" and content null, the content toast is shown and true is
        // returned.
        if (TextUtils.isEmpty(title.get())) {
            showToast("请先完善课程标题");
        } else if (TextUtils.isEmpty(content.get())) {
            showToast("请先完善课程内容");
        } else if (TextUtils.isEmpty(experience.get())) {
            showToast("请先完善分享经验");
        } else if (TextUtils.isEmpty(certificate.get())) {
            showToast("请先完善资质证明");
        } else if (TextUtils.isEmpty(suggestTime.get())) {
            showToast("请先完善访谈时间");
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void release() {

    }

    /**
     * Each setter writes into its observable field, so later validation and submission see the new
     * value.
     */
    public void setTopicTitle(String topicTitle) {
        this.title.set(topicTitle);
    }

    public void setContent(String content) {
        this.content.set(content);
    }

    public void setExperience(String experience) {
        this.experience.set(experience);
    }

    public void setCertificate(String certificate) {
        this.certificate.set(certificate);
    }

    public void setSuggestTime(String suggestTime) {
        this.suggestTime.set(suggestTime);
    }
}
