/*
 * Loads one questionnaire by template id and lets the user answer it. The loaded response reaches
 * the adapter through ReplyLoadSubscriber; when the button holder fires onAction, the answers held
 * by the adapter are sent as one reply request, and ReplySubmitSubscriber finishes the screen on
 * success.
 */
package com.gallazo.app.android.ui.question.editor;

import android.content.Intent;
import android.util.SparseArray;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.QuestionnaireApi;
import com.gallazo.app.android.network.calladapter.HttpException;
import com.gallazo.app.android.network.exception.ResponseException;
import com.gallazo.app.android.network.request.QuestionReplyRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.question.adapter2.QuestionAdapter;
import com.gallazo.app.android.ui.question.holder.ButtonHolder;
import com.gallazo.app.android.ui.question.model.QuestionAnswer;
import com.gallazo.app.android.ui.user.view.UserAuthActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionReplyPresenter extends ErrorHandlingPresenter implements ButtonHolder.ActionListener {
    QuestionAdapter adapter;
    private String templateId;

    /**
     * May build an empty adapter before data arrives; ReplyLoadSubscriber then gives it the
     * response instead of creating another.
     */
    public QuestionAdapter getAdapter() {
        if (adapter == null) {
            adapter = new QuestionAdapter(activity, null, this);
        }
        return adapter;
    }

    public QuestionReplyPresenter(AbstractActivity activity, String templateId) {
        super(activity);
        this.templateId = templateId;
        loadQuestions();
    }

    private void loadQuestions() {
        ApiManager.createService(QuestionnaireApi.class)
                .getQuestionnaire(templateId)
                .subscribe(new ReplyLoadSubscriber(this));
    }

    /**
     * Server response errors use the shared error handling; HTTP 401 opens the login screen and
     * other HTTP errors show their message as a toast. Any other throwable type is ignored.
     */
    final void handleLoadError(Throwable e) {
        if (e != null) {
            if (e instanceof ResponseException) {
                handleError(e);
            } else if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                if (exception.getCode() == 401) {
                    navigateToLogin();
                } else {
                    showToast(exception.getMessage());
                }
            }
        }
    }

    private void navigateToLogin() {
        activity.startActivity(new Intent(activity, UserAuthActivity.class));
    }

    @Override
    public void release() {

    }

    @Override
    public void onAction() {
        // Without an adapter there are no answers, so the action does nothing.
        if (adapter != null) {
            submitAnswers(adapter.getViewModels());
        }
    }

    private void submitAnswers(SparseArray<QuestionAnswer> answers) {
        if (answers != null) {
            List<QuestionReplyRequest.QuestionReplyBean> list = new ArrayList<>();
            // Answers are read in the SparseArray's key order; entries with no answer object or no
            // item are skipped, while a null answer text is still sent.
            int size = answers.size();
            for (int index = 0; index < size; index++) {
                QuestionAnswer answer = answers.get(answers.keyAt(index));
                if (answer != null && answer.getItem() != null) {
                    list.add(new QuestionReplyRequest.QuestionReplyBean(answer.getItem().getId(), answer.getAnswer()));
                }
            }
            // A request is sent even when the list is empty.
            submitRequest(new QuestionReplyRequest(list));
        }
    }

    private void submitRequest(QuestionReplyRequest request) {
        if (request != null) {
            ApiManager.createService(QuestionnaireApi.class)
                    .replyQuestionnaire(templateId, request)
                    .subscribe(new ReplySubmitSubscriber(this));
        }
    }
}
