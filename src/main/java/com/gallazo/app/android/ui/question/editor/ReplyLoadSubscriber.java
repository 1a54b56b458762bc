/*
 * Hands a loaded questionnaire to the reply presenter's adapter, creating it on first load and
 * updating it on later loads; errors go to handleLoadError.
 */
package com.gallazo.app.android.ui.question.editor;

import com.gallazo.app.android.network.response.QuestionResponse;
import com.gallazo.app.android.ui.question.adapter2.QuestionAdapter;

import rx.Subscriber;

class ReplyLoadSubscriber extends Subscriber<QuestionResponse> {
    final QuestionReplyPresenter presenter;

    ReplyLoadSubscriber(QuestionReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleLoadError(e);
    }

    @Override
    public void onNext(QuestionResponse response) {
        // A null response changes nothing.
        if (response != null) {
            // Writes the presenter's field directly, so a later getAdapter call returns this same
            // instance.
            if (presenter.adapter == null) {
                presenter.adapter = new QuestionAdapter(presenter.activity, response, presenter);
            } else {
                presenter.adapter.setResponse(response);
            }
        }
    }
}
