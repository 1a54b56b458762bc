/*
 * RxJava operator that turns OrderInfoResponse items into PayActivity.OrderAndAdvisor by wrapping
 * each downstream subscriber in an OrderInfoSubscriber. It holds the PayActivity it was built
 * with.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.Observable;
import rx.Subscriber;

class OrderInfoOperator implements Observable.Operator<PayActivity.OrderAndAdvisor, OrderInfoResponse> {
    final PayActivity activity;

    OrderInfoOperator(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Subscriber<? super OrderInfoResponse> call(Subscriber<? super PayActivity.OrderAndAdvisor> child) {
        return new OrderInfoSubscriber(this, child);
    }
}
