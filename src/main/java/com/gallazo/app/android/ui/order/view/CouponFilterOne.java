package com.gallazo.app.android.ui.order.view;

import b.b.b.cd;

import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Stateless predicate kept as one shared instance. Each coupon goes to
 * CouponListActivity._lambda$onCreate$160.
 */
final class CouponFilterOne implements cd {
    private static final CouponFilterOne instance = new CouponFilterOne();

    private CouponFilterOne() {
    }

    public static cd getInstance() {
        return CouponFilterOne.instance;
    }

    @Override
    public boolean a(Object p) {
        return CouponListActivity._lambda$onCreate$160((CouponListResponse.CouponsBean) p);
    }
}
