/*
 * Handles the reply to a coupon exchange request for CouponExchangePresenter. A failure shows a
 * toast and leaves the screen open. A success shows a toast and posts a CouponEvent so list
 * presenters can reload. It then either opens the valid-coupon list or returns RESULT_OK,
 * depending on whether the presenter has a source, and finishes the activity in both cases.
 */
package com.gallazo.app.android.ui.coupon.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.ui.coupon.view.MyValidCouponActivity;

import rx.Subscriber;

class CouponExchangeSubscriber extends Subscriber<CouponListResponse> {
    final CouponExchangePresenter presenter;

    CouponExchangeSubscriber(CouponExchangePresenter couponExchangePresenter) {
        this.presenter = couponExchangePresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(presenter.activity, R.string.text_coupon_exchange_failuer, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(CouponListResponse couponListResponse) {
        Toast.makeText(presenter.activity, R.string.text_coupon_exchange_success, Toast.LENGTH_SHORT).show();
        // CouponListPresenter listens for this event and reloads its coupons when it is not in
        // history mode.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.gallazo.app.android.event.CouponEvent());
        // A null source means the screen was not opened for a result, so the valid-coupon list is
        // shown instead.
        if (presenter.source == null) {
            presenter.activity.startActivity(new Intent(presenter.activity, MyValidCouponActivity.class));
        } else {
            presenter.activity.setResult(Activity.RESULT_OK);
        }
        presenter.activity.finish();
    }
}
