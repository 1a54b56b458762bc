package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.bh;
import rx.ek;

/**
 * Turns each order into an order-and-advisor pair by fetching the advisor named in the order.
 */
class OrderInfoOperator implements bh.g<PayActivity.OrderAndAdvisor, OrderInfoResponse> {
    final PayActivity activity;

    OrderInfoOperator(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public ek<? super OrderInfoResponse> call(ek<? super PayActivity.OrderAndAdvisor> child) {
        return new OrderInfoSubscriber(this, child);
    }
}
