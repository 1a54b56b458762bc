/*
 * Click handler for a coupon row: a tap on the item view calls the listener's onItemClick, and it
 * does nothing when the listener is null.
 */
package com.gallazo.app.android.ui.coupon.presenter.holder;

import android.view.View;

class CouponClickListener implements View.OnClickListener {
    final ClickableCouponHolder holder;
    final CouponViewHolder.OnCouponClickListener listener;

    CouponClickListener(ClickableCouponHolder holder, CouponViewHolder.OnCouponClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick();
        }
    }
}
