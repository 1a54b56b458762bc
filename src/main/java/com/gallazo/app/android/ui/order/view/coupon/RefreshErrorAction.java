/*
 * Rx error callback that casts the error to Throwable and passes it to
 * CouponRefreshListener.handleError, which ends the pull and hides progress.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import rx.functions.Action1;

final class RefreshErrorAction implements Action1 {
    private final CouponRefreshListener listener;

    private RefreshErrorAction(CouponRefreshListener listener) {
        this.listener = listener;
    }

    public static Action1 create(CouponRefreshListener listener) {
        return new RefreshErrorAction(listener);
    }

    @Override
    public void call(Object e) {
        listener.handleError((Throwable) e);
    }
}
