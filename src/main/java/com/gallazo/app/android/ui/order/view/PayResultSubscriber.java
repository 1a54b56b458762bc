/*
 * Casts each emitted item to CouponViewModel and passes it to PayActivity.loadTopic; an item of
 * another type raises ClassCastException when it arrives, not at subscribe time.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.ui.order.detail.CouponViewModel;

import rx.functions.Action1;

final class PayResultSubscriber implements Action1 {
    private final PayActivity activity;

    private PayResultSubscriber(PayActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PayActivity activity) {
        return new PayResultSubscriber(activity);
    }

    @Override
    public void call(Object data) {
        activity.loadTopic((CouponViewModel) data);
    }
}
