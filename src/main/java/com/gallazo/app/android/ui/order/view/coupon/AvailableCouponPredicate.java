package com.gallazo.app.android.ui.order.view.coupon;

import b.b.b.cd;

import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Stateless shared instance. It keeps coupons that CouponSelectListActivity.isAvailable accepts.
 */
final class AvailableCouponPredicate implements cd {
	final private static AvailableCouponPredicate INSTANCE = new AvailableCouponPredicate();

	private AvailableCouponPredicate() {
	}

	public static cd getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object in) {
		return CouponSelectListActivity.isAvailable((CouponListResponse.CouponsBean) in);
	}
}
