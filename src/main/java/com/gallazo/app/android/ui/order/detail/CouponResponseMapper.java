/*
 * RxJava Func1 that turns a CouponListResponse into the best coupon for one order. It hands the
 * list, together with the stored OrderInfoResponse, to CouponViewModel.pickBestCoupon.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;

final class CouponResponseMapper implements rx.functions.Func1 {
    
    private final OrderInfoResponse orderInfo;

    private CouponResponseMapper(OrderInfoResponse orderInfo) {
        this.orderInfo = orderInfo;
    }

    public static rx.functions.Func1 of(OrderInfoResponse orderInfo) {
        return new CouponResponseMapper(orderInfo);
    }

    private static rx.functions.Func1 ofPrivate(OrderInfoResponse orderInfo) {
        return new CouponResponseMapper(orderInfo);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object couponList) {
        // The raw Func1 type forces this cast, so any other input fails with ClassCastException.
        // The mapped value is null when no coupon passes the filter.
        return CouponViewModel.pickBestCoupon(orderInfo, (com.gallazo.app.android.network.response.CouponListResponse) couponList);
    }
}
