/*
 * Sets the owning OrderViewModel's topicTitle from an order response's topic snapshot. A null
 * response or a missing snapshot leaves it unchanged, and completion and errors are ignored.
 */
package com.gallazo.app.android.ui.question.editor;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.Subscriber;

class OrderInfoSubscriber extends Subscriber<OrderInfoResponse> {
    final OrderViewModel owner;

    OrderInfoSubscriber(OrderViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(OrderInfoResponse response) {
        if (response != null && response.getTopicSnap() != null) {
            owner.topicTitle.set(response.getTopicSnap().getTitle());
        }
    }
}
