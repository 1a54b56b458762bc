/*
 * Holder for the leading option row; it binds the item's label text to the top-button layout.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import android.content.Intent;

import com.gallazo.app.android.binding2.OrderCouponListItemTopButtonBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;

public class UnusedOptionViewHolder extends BindingAdapter.BindingViewHolder {
    public UnusedOptionViewHolder(OrderCouponListItemTopButtonBinding binding,
                                  BaseListAdapter.OnIntentClickListener listener) {
        super(binding, listener);
    }

    public void bindItem(UnusedOptionItem item) {
        ((OrderCouponListItemTopButtonBinding) binding).setText(item.data);
    }

    @Override
    public void bind(Object item) {
        bindItem((UnusedOptionItem) item);
    }

    @Override
    protected Intent createIntent() {
        // Unlike the Intent from CouponViewHolder, this one carries no "_coupon" extra, so a
        // result built from it holds no coupon.
        return new Intent();
    }
}
