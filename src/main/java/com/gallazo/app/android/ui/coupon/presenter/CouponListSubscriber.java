/*
 * Handles each coupon list reply for CouponListPresenter. Errors go to the presenter's error
 * handling. A reply is split into the valid and invalid lists. The list for the current mode then
 * decides between showing the placeholder and showing the refreshed list.
 */
package com.gallazo.app.android.ui.coupon.presenter;

import android.view.View;

import com.gallazo.app.android.network.response.CouponListResponse;

import rx.Subscriber;

class CouponListSubscriber extends Subscriber<CouponListResponse> {
    final CouponListPresenter presenter;

    CouponListSubscriber(CouponListPresenter couponListPresenter) {
        this.presenter = couponListPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        presenter.handleError(throwable);
        // The pull-to-refresh indicator is stopped on failure as well, so it does not keep
        // spinning after an error.
        presenter.binding.refreshLayout.finishPullRefresh();
    }

    @Override
    public void onNext(CouponListResponse couponListResponse) {
        // A null reply leaves the lists, the layout and the refresh indicator untouched.
        if (couponListResponse != null) {
            presenter.splitCoupons(couponListResponse.getCoupons());
            // Only the list for the current mode counts: a history screen with no invalid coupons
            // shows the placeholder even when valid coupons exist.
            if ((presenter.isHistory && presenter.invalidCoupons.size() == 0) ||
                    (!presenter.isHistory && presenter.validCoupons.size() == 0)) {
                presenter.binding.layoutPlaceholder.setVisibility(View.VISIBLE);
                presenter.binding.refreshLayout.setVisibility(View.GONE);
                presenter.binding.refreshLayout.finishPullRefresh();
            } else {
                presenter.binding.layoutPlaceholder.setVisibility(View.GONE);
                presenter.binding.refreshLayout.setVisibility(View.VISIBLE);
                // The adapter holds the same list that splitCoupons refilled in place, so
                // notifying it is enough to show the new rows.
                presenter.adapter.notifyDataSetChanged();
                presenter.binding.refreshLayout.finishPullRefresh();
            }
        }
    }
}
