package com.gallazo.app.android.ui.order.view.coupon;

import b.b.b.cd;

import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Stateless shared instance. It keeps coupons that CouponSelectListActivity.isUsedOrExpired
 * accepts.
 */
final class UsedOrExpiredCouponPredicate implements cd {
	final private static UsedOrExpiredCouponPredicate INSTANCE = new UsedOrExpiredCouponPredicate();

	private UsedOrExpiredCouponPredicate() {
	}

	public static cd getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object in) {
		return CouponSelectListActivity.isUsedOrExpired((CouponListResponse.CouponsBean) in);
	}
}
