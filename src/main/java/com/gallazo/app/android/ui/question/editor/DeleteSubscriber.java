/*
 * Receives the result of a template delete request: an error goes to the presenter's error
 * handling, and an emitted template triggers a reload of the whole list rather than a local
 * removal.
 */
package com.gallazo.app.android.ui.question.editor;

import com.gallazo.app.android.network.response.QuestionListResponse;

import rx.Subscriber;

class DeleteSubscriber extends Subscriber<QuestionListResponse.QuestionnaireTemplate> {

    final QuestionListPresenter presenter;

    DeleteSubscriber(QuestionListPresenter presenter) {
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
    public void onNext(QuestionListResponse.QuestionnaireTemplate itemsBean) {
        presenter.loadQuestions();
    }
}
