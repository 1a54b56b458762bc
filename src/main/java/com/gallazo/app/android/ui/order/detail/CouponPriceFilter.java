package com.gallazo.app.android.ui.order.detail;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.response.CouponListResponse;


/**
 * Holds one threshold so every coupon test uses the same value; the keep-or-drop decision comes
 * from CouponViewModel.isCouponUsable.
 */
final class CouponPriceFilter implements Predicate {
    private final float threshold;

    private CouponPriceFilter(float threshold) {
        this.threshold = threshold;
    }

    public static Predicate of(float threshold) {
        return new CouponPriceFilter(threshold);
    }

    private static Predicate ofLocal(float threshold) {
        return new CouponPriceFilter(threshold);
    }

    @Override
    public boolean test(Object object) {
        // Anything other than a CouponsBean throws ClassCastException here.
        return CouponViewModel.isCouponUsable(this.threshold, (CouponListResponse.CouponsBean)object);
    }
}
