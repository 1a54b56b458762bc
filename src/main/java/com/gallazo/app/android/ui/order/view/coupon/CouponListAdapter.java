/*
 * RecyclerView adapter for the coupon picker that holds ListItem rows and picks a holder from each
 * row's viewType. getItemViewType reads the type stored on the ListItem. createBindingHolder
 * inflates the top-button layout for TYPE_TOP_BUTTON and the coupon layout for everything else,
 * and gives both holders the same click listener. The activity sets the showUnusedOption flag, and
 * callRefresh reads it to decide whether to add the leading option row.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.CouponItemBinding;
import com.gallazo.app.android.binding2.OrderCouponListItemTopButtonBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;

public class CouponListAdapter extends BindingAdapter {
    /**
     * These have the same values as ListItem.TYPE_TOP_BUTTON and TYPE_COUPON, which set the
     * viewType compared here.
     */
    public static final int TYPE_TOP_BUTTON = 1;
    public static final int TYPE_COUPON = 2;
    /**
     * Starts as false, so no option row appears until setShowUnusedOption(true) is called.
     */
    private boolean showUnusedOption = false;
    private final BaseListAdapter.OnIntentClickListener listener;

    public boolean isShowUnusedOption() {
        return showUnusedOption;
    }

    public CouponListAdapter(Context context, BaseListAdapter.OnIntentClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = (ListItem) getItem(position);
        return item.viewType;
    }

    /**
     * Any type other than TYPE_TOP_BUTTON takes the coupon branch, so an unknown type also yields
     * a CouponViewHolder.
     */
    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP_BUTTON) {
            OrderCouponListItemTopButtonBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_coupon_list_item_top_button, parent, false);
            return new UnusedOptionViewHolder(binding, listener);
        } else {
            CouponItemBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_coupon_item, parent, false);
            return new CouponViewHolder(binding, listener);
        }
    }

    public void setShowUnusedOption(boolean showUnusedOption) {
        this.showUnusedOption = showUnusedOption;
    }
}
