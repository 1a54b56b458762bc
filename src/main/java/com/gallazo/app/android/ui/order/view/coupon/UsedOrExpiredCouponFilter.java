/*
 * Singleton stream predicate that keeps coupons whose status is "20" or "30" through
 * CouponRefreshListener.isUsedOrExpired; the refresh listener applies it in history mode.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.response.CouponListResponse;

final class UsedOrExpiredCouponFilter implements Predicate {
	final private static UsedOrExpiredCouponFilter INSTANCE = new UsedOrExpiredCouponFilter();

	private UsedOrExpiredCouponFilter() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object in) {
		return CouponRefreshListener.isUsedOrExpired((CouponListResponse.CouponsBean) in);
	}
}
