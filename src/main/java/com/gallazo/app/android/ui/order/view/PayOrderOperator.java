/*
 * RxJava operator that maps PayActivity.OrderAndAdvisor to CouponViewModel by wrapping the
 * downstream subscriber in a PayCouponSubscriber, which reads the PayActivity held here.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.ui.order.detail.CouponViewModel;

import rx.Observable;
import rx.Subscriber;

class PayOrderOperator implements Observable.Operator<CouponViewModel, PayActivity.OrderAndAdvisor> {
    final PayActivity activity;

    PayOrderOperator(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Subscriber<? super PayActivity.OrderAndAdvisor> call(Subscriber<? super CouponViewModel> child) {
        return new PayCouponSubscriber(this, child);
    }
}
