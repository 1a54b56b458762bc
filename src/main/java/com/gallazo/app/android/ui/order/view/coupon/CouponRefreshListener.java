/*
 * Reloads the coupon list from the server when the user pulls to refresh. onRefresh shows progress
 * and subscribes to the listCoupons call for the current user. It routes the result to
 * handleResponse and any error to handleError through the two Action1 wrappers. handleResponse
 * filters by the same history extra the activity read at start, then passes the list to
 * callRefresh and ends the pull animation.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.CouponApi;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.xlf.nrl.NsRefreshLayout;

import java.util.List;

class CouponRefreshListener implements NsRefreshLayout.NsRefreshLayoutListener {
	final CouponSelectListActivity activity;

	CouponRefreshListener(CouponSelectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onRefresh() {
		activity.showProgress();
		ApiManager.createService(CouponApi.class).listCoupons(UserSession.getInstance().getUserId())
				.subscribe(RefreshResponseAction.create(this), RefreshErrorAction.create(this));
	}

	void handleResponse(CouponListResponse response) {
		activity.hideProgress();
		boolean history = activity.getIntent().getBooleanExtra(CouponSelectListActivity.EXTRA_COUPON_HISTORY, false);
		List<CouponListResponse.CouponsBean> coupons;

		if (!history) {
			coupons = (List<CouponListResponse.CouponsBean>) StreamSupport.stream(response.getCoupons()).filter(AvailableCouponFilter.getInstance()).collect(Collectors.toList());
		} else {
			coupons = (List<CouponListResponse.CouponsBean>) StreamSupport.stream(response.getCoupons()).filter(UsedOrExpiredCouponFilter.getInstance()).collect(Collectors.toList());
		}

		// Passing false for an empty result keeps the option row out. For example, three available
		// coupons give true, and the row is added at the top if the adapter's flag allows it.
		activity.callRefresh(!coupons.isEmpty(), coupons);
		activity.refreshLayout.finishPullRefresh();
	}

	static boolean isAvailable(CouponListResponse.CouponsBean in) {
		return in.getStatus().equals("10");
	}

	static boolean isUsedOrExpired(CouponListResponse.CouponsBean in) {
		return in.getStatus().equals("30") || in.getStatus().equals("20");
	}

	/**
	 * Ends the pull animation and hides progress on failure too, so the screen does not stay in a
	 * loading state.
	 */
	void handleError(Throwable t) {
		activity.refreshLayout.finishPullRefresh();
		t.printStackTrace();
		activity.call(t);
		activity.hideProgress();
	}
}
