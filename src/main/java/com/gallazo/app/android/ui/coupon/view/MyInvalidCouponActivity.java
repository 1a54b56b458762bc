/*
 * Coupon list screen that builds a CouponListPresenter with its flag set to true, binds it to the
 * shared my-coupon layout, and turns the title bar's right text into a button that opens the
 * exchange screen.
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

public class MyInvalidCouponActivity extends AbstractActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyCouponBinding couponBinding = (ActivityMyCouponBinding) bindView(R.layout.activity_my_coupon);
        CouponListPresenter presenter = new CouponListPresenter(this, true, couponBinding);
        couponBinding.setCoupon(presenter);
        // Applies the presenter to the views at once rather than on the next frame, so the list is
        // wired before the title view is changed.
        couponBinding.executePendingBindings();

        TextView titleRightTV = (TextView) findViewById(R.id.title_right);
        titleRightTV.setText(R.string.text_exchange_coupon);
        titleRightTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Plain startActivity means no result comes back and the exchange screen sees no calling
        // activity.
        Intent intent = new Intent(this, CouponExchangeActivity.class);
        startActivity(intent);
    }
}
