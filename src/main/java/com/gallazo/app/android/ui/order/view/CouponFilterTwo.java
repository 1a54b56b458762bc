/*
 * Shared Predicate that casts each tested object to CouponListResponse.CouponsBean and returns
 * what CouponListActivity._lambda$onCreate$161 says about it.
 */
package com.gallazo.app.android.ui.order.view;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.response.CouponListResponse;

final class CouponFilterTwo implements Predicate {
    /**
     * The single instance returned by getInstance; the private constructor allows no other.
     */
    private static final CouponFilterTwo instance = new CouponFilterTwo();

    private CouponFilterTwo() {
    }

    public static Predicate getInstance() {
        return CouponFilterTwo.instance;
    }

    @Override
    public boolean test(Object p) {
        return CouponListActivity._lambda$onCreate$161((CouponListResponse.CouponsBean) p);
    }
}
