package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.CouponListResponse;

import java.util.Comparator;

/**
 * Holds no state, so one shared instance serves every sort. The order comes from
 * CouponViewModel.compareCoupons.
 */
final class CouponComparator implements Comparator {
    private static final CouponComparator INSTANCE = new CouponComparator();

    private CouponComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object object, Object object2) {
        // Both arguments must be CouponsBean, or the cast throws.
        return CouponViewModel.compareCoupons((CouponListResponse.CouponsBean)object, (CouponListResponse.CouponsBean)object2);
    }
}
