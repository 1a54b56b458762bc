package com.gallazo.app.android.ui.order.detail;

import b.b.b.cd;

import com.gallazo.app.android.network.response.CouponListResponse;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds one threshold so every coupon test uses the same value; the keep-or-drop decision comes
 * from CouponViewModel.access$5800.
 */
final class CouponPriceFilter implements cd {
    private final float threshold;

    private CouponPriceFilter(float threshold) {
        this.threshold = threshold;
    }

    public static cd of(float threshold) {
        return new CouponPriceFilter(threshold);
    }

    private static cd ofLocal(float threshold) {
        return new CouponPriceFilter(threshold);
    }

    @Override
    @LambdaForm$Hidden
    public boolean a(Object object) {
        // Anything other than a CouponsBean throws ClassCastException here.
        return CouponViewModel.access$5800(this.threshold, (CouponListResponse.CouponsBean)object);
    }
}
