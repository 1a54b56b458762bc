/*
 * Singleton stream mapping function that wraps each coupon bean in a CouponItem; callRefresh uses
 * it to turn a coupon list into adapter rows.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import java8.util.function.Function;

import com.gallazo.app.android.network.response.CouponListResponse;

final class CouponItemMapper implements Function {
	private static final CouponItemMapper INSTANCE = new CouponItemMapper();

	private CouponItemMapper() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) {
		return new CouponItem((CouponListResponse.CouponsBean) o);
	}
}
