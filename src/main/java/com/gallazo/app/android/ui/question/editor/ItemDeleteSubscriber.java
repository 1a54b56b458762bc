/*
 * Handles the reply to deleting one item. Success posts a QuestionnaireChangedEvent and hands the
 * returned template to the editor's adapter, and errors go to the editor's handleError.
 */
package com.gallazo.app.android.ui.question.editor;

import com.gallazo.app.android.event.QuestionnaireChangedEvent;
import com.gallazo.app.android.network.response.QuestionListResponse;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class ItemDeleteSubscriber extends Subscriber<QuestionListResponse.QuestionnaireTemplate> {
    final QuestionnaireEditor owner;

    ItemDeleteSubscriber(QuestionnaireEditor owner) {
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
    public void onNext(QuestionListResponse.QuestionnaireTemplate response) {
        EventBus.getDefault().post(new QuestionnaireChangedEvent());
        // The returned template replaces the adapter's contents, and the editor's own template
        // field is left as it was.
        owner.adapter.setTemplate(response);
    }
}
