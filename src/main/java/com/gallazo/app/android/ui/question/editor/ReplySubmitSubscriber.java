/*
 * Finishes the reply screen with RESULT_OK once the server accepts the answers; the response body
 * is not read, and errors go to the presenter's handleError.
 */
package com.gallazo.app.android.ui.question.editor;

import android.app.Activity;

import com.gallazo.app.android.network.response.QuestionResponse;

import rx.Subscriber;

class ReplySubmitSubscriber extends Subscriber<QuestionResponse> {

    final QuestionReplyPresenter presenter;

    ReplySubmitSubscriber(QuestionReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(QuestionResponse response) {
        presenter.activity.setResult(Activity.RESULT_OK);
        presenter.activity.finish();
    }
}
