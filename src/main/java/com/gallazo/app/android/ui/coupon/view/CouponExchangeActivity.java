/*
 * Coupon exchange screen that inflates its data-bound layout and gives a CouponExchangePresenter
 * the activity plus the short class name of the activity that started it for a result.
 */
package com.gallazo.app.android.ui.coupon.view;

import android.content.ComponentName;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.CouponExchangeBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.coupon.presenter.CouponExchangePresenter;

public class CouponExchangeActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CouponExchangeBinding binding = (CouponExchangeBinding) bindView(R.layout.activity_coupon_exchange);
        // getCallingActivity is null unless this screen was started with startActivityForResult,
        // so the presenter then gets a null name; MyValidCouponActivity starts it for a result,
        // MyInvalidCouponActivity does not.
        ComponentName callingActivity = getCallingActivity();
        String callingClassName = callingActivity == null ? null : callingActivity.getShortClassName();
        binding.setViewModel(new CouponExchangePresenter(this, callingClassName));
    }
}
