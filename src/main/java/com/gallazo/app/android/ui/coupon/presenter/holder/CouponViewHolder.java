/*
 * Base row holder for the coupon list that stores the click listener passed in; subclasses decide
 * how taps reach it through the nested one-method callback interface.
 */
package com.gallazo.app.android.ui.coupon.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CouponViewHolder extends RecyclerView.ViewHolder {
    private OnCouponClickListener listener;

    public CouponViewHolder(View itemView, OnCouponClickListener listener) {
        super(itemView);
        this.listener = listener;
    }


    public interface OnCouponClickListener {
        void onItemClick();
    }
}
