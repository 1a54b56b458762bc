/*
 * Sets the view model's topic from the title of the order's topic snapshot when the order lookup
 * answers. Errors are dropped, so a failed lookup leaves the topic unset.
 */
package com.gallazo.app.android.ui.advice.list;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.Subscriber;

class OrderInfoCallback extends Subscriber<OrderInfoResponse> {

    final AdviceViewModel viewModel;

    OrderInfoCallback(AdviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(OrderInfoResponse response) {
        if (response != null) {
            viewModel.topic.set(response.getTopicSnap().getTitle());
        }
    }
}
