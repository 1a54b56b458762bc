/*
 * Singleton stream predicate that keeps coupons with status "10" through
 * CouponSelectListActivity.isAvailable; the activity's onCreate applies it to the list passed in
 * its Intent.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.response.CouponListResponse;

final class AvailableCouponPredicate implements Predicate {
	final private static AvailableCouponPredicate INSTANCE = new AvailableCouponPredicate();

	private AvailableCouponPredicate() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object in) {
		return CouponSelectListActivity.isAvailable((CouponListResponse.CouponsBean) in);
	}
}
