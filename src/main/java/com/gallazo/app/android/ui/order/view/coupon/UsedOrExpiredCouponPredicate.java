/*
 * Singleton stream predicate that keeps coupons with status "20" or "30" through
 * CouponSelectListActivity.isUsedOrExpired; in history mode, onCreate applies it to the list
 * passed in the Intent.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.response.CouponListResponse;

final class UsedOrExpiredCouponPredicate implements Predicate {
	final private static UsedOrExpiredCouponPredicate INSTANCE = new UsedOrExpiredCouponPredicate();

	private UsedOrExpiredCouponPredicate() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object in) {
		return CouponSelectListActivity.isUsedOrExpired((CouponListResponse.CouponsBean) in);
	}
}
