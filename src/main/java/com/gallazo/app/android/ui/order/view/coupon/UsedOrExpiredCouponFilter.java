package com.gallazo.app.android.ui.order.view.coupon;

import b.b.b.cd;

import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Stateless shared instance. It uses CouponRefreshListener's copy of the used-or-expired check.
 */
final class UsedOrExpiredCouponFilter implements cd {
	final private static UsedOrExpiredCouponFilter INSTANCE = new UsedOrExpiredCouponFilter();

	private UsedOrExpiredCouponFilter() {
	}

	public static cd getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object in) {
		return CouponRefreshListener.isUsedOrExpired((CouponListResponse.CouponsBean) in);
	}
}
