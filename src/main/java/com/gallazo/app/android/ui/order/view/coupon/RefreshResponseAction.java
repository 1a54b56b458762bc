/*
 * Rx success callback for the coupon list request. It casts each emitted value to
 * CouponListResponse and passes it to CouponRefreshListener.handleResponse for filtering and
 * display.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import com.gallazo.app.android.network.response.CouponListResponse;

import rx.functions.Action1;

final class RefreshResponseAction implements Action1 {
    private final CouponRefreshListener listener;

    private RefreshResponseAction(CouponRefreshListener listener) {
        this.listener = listener;
    }

    public static Action1 create(CouponRefreshListener listener) {
        return new RefreshResponseAction(listener);
    }

    @Override
    public void call(Object response) {
        listener.handleResponse((CouponListResponse) response);
    }
}
