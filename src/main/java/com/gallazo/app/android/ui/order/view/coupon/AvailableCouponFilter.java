/*
 * Singleton stream predicate that keeps coupons whose status is "10" by delegating to
 * CouponRefreshListener.isAvailable; the refresh listener uses it to filter freshly fetched lists.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.response.CouponListResponse;

final class AvailableCouponFilter implements Predicate {
	final private static AvailableCouponFilter INSTANCE = new AvailableCouponFilter();

	private AvailableCouponFilter() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object in) {
		return CouponRefreshListener.isAvailable((CouponListResponse.CouponsBean) in);
	}
}
