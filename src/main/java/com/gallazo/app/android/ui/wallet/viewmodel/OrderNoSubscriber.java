/*
 * Writes an order's number, with a label prefix, into a journal item's orderNo field once the
 * order request replies.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.Subscriber;

class OrderNoSubscriber extends Subscriber<OrderInfoResponse> {
    final JournalItemViewModel viewModel;

    OrderNoSubscriber(JournalItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(OrderInfoResponse order) {
        if (order != null) {
            // The prefix is the label "order number:", followed directly by the order's number.
            viewModel.orderNo.set("订单号：" + order.getOrderNo());
        }
    }
}
