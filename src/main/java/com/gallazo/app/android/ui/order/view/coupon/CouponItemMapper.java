package com.gallazo.app.android.ui.order.view.coupon;

import b.b.b.al;

import com.gallazo.app.android.network.response.CouponListResponse;

/**
 * Wraps each coupon in a CouponItem so the adapter gets TYPE_COUPON rows.
 */
final class CouponItemMapper implements al {
	private static final CouponItemMapper INSTANCE = new CouponItemMapper();

	private CouponItemMapper() {
	}

	public static al getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) {
		return new CouponItem((CouponListResponse.CouponsBean) o);
	}
}
