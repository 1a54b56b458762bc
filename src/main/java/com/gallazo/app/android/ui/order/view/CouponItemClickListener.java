/*
 * Click listener that captures a coupon row's CouponItemHolder, an item-click callback and the
 * row's CouponItemBinding when it is made. On each click it passes those three values and the
 * clicked view to CouponListActivity.CouponItemHolder.access$3500. Instances come only from
 * create, because the constructor is private.
 */
package com.gallazo.app.android.ui.order.view;

import android.view.View;

import com.gallazo.app.android.binding2.CouponItemBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

final class CouponItemClickListener implements View.OnClickListener {
    private final CouponListActivity.CouponItemHolder owner;
    private final BaseListAdapter.OnItemClickListener callback;
    private final CouponItemBinding binding;

    private CouponItemClickListener(CouponListActivity.CouponItemHolder owner, BaseListAdapter.OnItemClickListener callback, CouponItemBinding binding) {
        this.owner = owner;
        this.callback = callback;
        this.binding = binding;
    }

    public static View.OnClickListener create(CouponListActivity.CouponItemHolder owner, BaseListAdapter.OnItemClickListener callback, CouponItemBinding binding) {
        return new CouponItemClickListener(owner, callback, binding);
    }

    @Override
    public void onClick(View view) {
        // This class holds no click logic; what a click does is decided by access$3500 from the
        // captured values.
        CouponListActivity.CouponItemHolder.access$3500(owner, callback, binding, view);
    }
}
