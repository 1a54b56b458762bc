/*
 * Source for one conversation's Observable: on subscription it asks the TIM conversation for its
 * locally stored messages and gives a MessageCallback the subscriber, which emits the result.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ConversationLoader implements Observable.OnSubscribe {
    final MessagePresenter presenter;
    final TIMConversation conversation;

    ConversationLoader(MessagePresenter presenter, TIMConversation conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    @Override
    public void call(Object subscriberObject) {
        subscribe((Subscriber)subscriberObject);
    }

    public void subscribe(Subscriber<? super List<TIMMessage>> subscriber) {
        // Integer.MAX_VALUE as the count asks for effectively every stored message.
        conversation.getLocalMessage(Integer.MAX_VALUE, null, new MessageCallback(this, subscriber));
    }
}
