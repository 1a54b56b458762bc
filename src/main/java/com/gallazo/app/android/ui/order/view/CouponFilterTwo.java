package com.gallazo.app.android.ui.order.view;

import b.b.b.cd;

import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Stateless predicate kept as one shared instance. Each coupon goes to
 * CouponListActivity._lambda$onCreate$161.
 */
final class CouponFilterTwo implements cd {
    private static final CouponFilterTwo instance = new CouponFilterTwo();

    private CouponFilterTwo() {
    }

    public static cd getInstance() {
        return CouponFilterTwo.instance;
    }

    @Override
    public boolean a(Object p) {
        return CouponListActivity._lambda$onCreate$161((CouponListResponse.CouponsBean) p);
    }
}
