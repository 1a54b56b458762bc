/*
 * Bridges the TIM SDK's asynchronous local-message callback into the Rx subscriber. Success emits
 * the message list, while an error emits null instead of calling onError, so the zipped stream
 * still receives a value from this source.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.List;

import rx.Subscriber;

class MessageCallback implements TIMValueCallBack<List<TIMMessage>> {
    final ConversationLoader loader;
    final Subscriber subscriber;

    MessageCallback(ConversationLoader loader, Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int i, String s) {
        deliver(null);

    }

    @Override
    public void onSuccess(List<TIMMessage> timMessages) {
        deliver(timMessages);
    }

    public void deliver(List<TIMMessage> messages) {
        subscriber.onNext(messages);
    }
}
