/*
 * Handles the reply to deleting a whole template. Success posts a QuestionnaireChangedEvent and
 * closes the editor's activity without setting a result, and errors go to the editor's
 * handleError.
 */
package com.gallazo.app.android.ui.question.editor;

import com.gallazo.app.android.event.QuestionnaireChangedEvent;
import com.gallazo.app.android.network.response.QuestionListResponse;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class TemplateDeleteSubscriber extends Subscriber<QuestionListResponse.QuestionnaireTemplate> {
    final QuestionnaireEditor owner;

    TemplateDeleteSubscriber(QuestionnaireEditor owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        owner.handleError(e);
    }

    @Override
    public void onNext(QuestionListResponse.QuestionnaireTemplate template) {
        EventBus.getDefault().post(new QuestionnaireChangedEvent());
        owner.activity.finish();
    }
}
