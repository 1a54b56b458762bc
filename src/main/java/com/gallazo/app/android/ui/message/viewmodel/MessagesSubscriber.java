/*
 * Receives the result of the mark-all-read request. A response is logged through the presenter's
 * logger and then announced as a MessageEvent on the default EventBus, while a failure is passed
 * to the presenter's handleError.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.google.gson.JsonObject;
import com.gallazo.app.android.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class MessagesSubscriber extends Subscriber<JsonObject> {
    final MessageListPresenter presenter;

    MessagesSubscriber(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.handleError(throwable);
    }

    @Override
    public void onNext(JsonObject response) {
        this.presenter.logger.info(response.toString());
        EventBus.getDefault().post(new MessageEvent());
    }
}
