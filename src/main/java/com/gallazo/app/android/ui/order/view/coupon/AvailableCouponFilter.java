package com.gallazo.app.android.ui.order.view.coupon;

import b.b.b.cd;

import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Stateless shared instance. It uses CouponRefreshListener's copy of the available check.
 */
final class AvailableCouponFilter implements cd {
	final private static AvailableCouponFilter INSTANCE = new AvailableCouponFilter();

	private AvailableCouponFilter() {
	}

	public static cd getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object in) {
		return CouponRefreshListener.isAvailable((CouponListResponse.CouponsBean) in);
	}
}
