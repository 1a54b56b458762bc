package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.ui.order.detail.CouponViewModel;

import rx.bh;
import rx.ek;

/**
 * Turns each order-and-advisor pair into a CouponViewModel by fetching the current user's coupons.
 */
class PayOrderOperator implements bh.g<CouponViewModel, PayActivity.OrderAndAdvisor> {
    final PayActivity activity;

    PayOrderOperator(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public ek<? super PayActivity.OrderAndAdvisor> call(ek<? super CouponViewModel> child) {
        return new PayCouponSubscriber(this, child);
    }
}
