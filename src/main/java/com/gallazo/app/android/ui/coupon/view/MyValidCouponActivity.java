/*
 * Coupon list screen that builds a CouponListPresenter with its flag false and keeps it in a field
 * so it can be released in onDestroy. The title bar's right text opens the exchange screen for a
 * result.
 */
package com.gallazo.app.android.ui.coupon.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityMyCouponBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.coupon.presenter.CouponListPresenter;

public class MyValidCouponActivity extends AbstractActivity implements View.OnClickListener {
    private CouponListPresenter model;
    /**
     * Request code for the exchange launch, 256 + 16 = 272.
     */
    private static final int REQUESTCODE_COUPON_EXCHANGE = 256 + 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyCouponBinding couponBinding = (ActivityMyCouponBinding) bindView(R.layout.activity_my_coupon);
        this.model = new CouponListPresenter(this, false, couponBinding);
        couponBinding.setCoupon(model);
        couponBinding.executePendingBindings();

        TextView titleRightTV = (TextView) findViewById(R.id.title_right);
        titleRightTV.setText(R.string.text_exchange_coupon);
        titleRightTV.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // release is called before super.onDestroy; the null check covers a destroy that happens
        // before onCreate assigned the field.
        if (model != null) {
            model.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, CouponExchangeActivity.class);
        // Starting for a result makes getCallingActivity non-null in CouponExchangeActivity, so
        // its presenter receives this class's short name.
        startActivityForResult(intent, REQUESTCODE_COUPON_EXCHANGE);
    }
}
