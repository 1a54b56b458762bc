/*
 * Pull-to-refresh handler for a CouponListActivity. Each refresh shows progress and requests the
 * current user's coupons through CouponApi, then hands the response to onCouponsLoaded or the
 * failure to onLoadError. onCouponsLoaded selects coupons by status according to the activity's
 * _coupon_history extra and replaces the adapter's items. Both paths hide progress and end the
 * pull-refresh. Load-more does nothing.
 */
package com.gallazo.app.android.ui.order.view;

import java8.util.stream.StreamSupport;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.CouponApi;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.xlf.nrl.NsRefreshLayout;

import java.util.List;

class CouponRefreshListener implements NsRefreshLayout.b_2 {
    final CouponListActivity activity;
    final CouponListActivity.CouponListAdapter adapter;

    CouponRefreshListener(CouponListActivity activity, CouponListActivity.CouponListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        activity.showProgress();
        ApiManager.createService(CouponApi.class)
                .listCoupons(UserSession.getInstance().getUserId())
                .b(response -> onCouponsLoaded(adapter, response), z -> onLoadError((Throwable) z));
    }

    @Override
    public void onLoadMore() {
    }

    final void onCouponsLoaded(CouponListActivity.CouponListAdapter adapter, CouponListResponse response) {
        activity.hideProgress();
        List<CouponListResponse.CouponsBean> data;
        // When the extra is missing or false, coupons are selected with isPending (status "10");
        // when it is true, isFinished selects status "20" or "30".
        if (!activity.getIntent().getBooleanExtra("_coupon_history", false)) {
            data = (List<CouponListResponse.CouponsBean>) StreamSupport.stream(response.getCoupons())
                    .a(lmd -> isPending((CouponListResponse.CouponsBean) lmd))
                    .a(java8.util.stream.Collectors.toList());
        } else {
            data = (List<CouponListResponse.CouponsBean>) StreamSupport.stream(response.getCoupons())
                    .a(lmd -> isFinished((CouponListResponse.CouponsBean) lmd))
                    .a(java8.util.stream.Collectors.toList());
        }
        adapter.replaceItems(data);
        // The refresh indicator is stopped only after the adapter holds the new list.
        activity.refreshLayout.finishPullRefresh();
    }

    static boolean isPending(CouponListResponse.CouponsBean lmd) {
        // The comparison is an exact string match, and the status must be non-null or equals
        // throws.
        return lmd.getStatus().equals("10");
    }

    static boolean isFinished(CouponListResponse.CouponsBean lmd) {
        return lmd.getStatus().equals("30") || lmd.getStatus().equals("20");
    }

    /**
     * This ends the pull-refresh and hides progress so a failed load does not leave them running,
     * and it passes the error on to activity.call.
     */
    final void onLoadError(Throwable ex) {
        activity.refreshLayout.finishPullRefresh();
        ex.printStackTrace();
        activity.call(ex);
        activity.hideProgress();
    }
}
