/*
 * A coupon row holder that makes its whole item view clickable, sending each tap through a
 * CouponClickListener to the supplied listener.
 */
package com.gallazo.app.android.ui.coupon.presenter.holder;

import android.view.View;

public class ClickableCouponHolder extends CouponViewHolder {
    public ClickableCouponHolder(View itemView, OnCouponClickListener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(new CouponClickListener(this, listener));
    }
}
