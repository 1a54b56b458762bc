/*
 * Shared Predicate that casts each tested object to CouponListResponse.CouponsBean and returns
 * what CouponListActivity._lambda$onCreate$160 says about it.
 */
package com.gallazo.app.android.ui.order.view;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.response.CouponListResponse;

final class CouponFilterOne implements Predicate {
    /**
     * The single instance returned by getInstance; the private constructor allows no other.
     */
    private static final CouponFilterOne instance = new CouponFilterOne();

    private CouponFilterOne() {
    }

    public static Predicate getInstance() {
        return CouponFilterOne.instance;
    }

    @Override
    public boolean test(Object p) {
        return CouponListActivity._lambda$onCreate$160((CouponListResponse.CouponsBean) p);
    }
}
