/*
 * Fills a RecyclerView with coupon rows taken from a list it shares with its caller. Outside
 * history mode it adds one trailing row that opens the invalid-coupon screen when tapped.
 * getItemCount sets how many positions exist, getItemViewType maps each position to a coupon row
 * or to that label row, and onBindViewHolder fills only the coupon rows. Because the list is held
 * by reference, the caller must call notifyDataSetChanged after changing it.
 */
package com.gallazo.app.android.ui.coupon.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.ui.coupon.presenter.holder.ClickableCouponHolder;
import com.gallazo.app.android.ui.coupon.presenter.holder.CouponItemHolder;
import com.gallazo.app.android.ui.coupon.presenter.holder.CouponViewHolder;
import com.gallazo.app.android.ui.coupon.view.MyInvalidCouponActivity;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> implements CouponViewHolder.OnCouponClickListener {

    /**
     * The two view types: every position inside the list is a coupon, and any position past its
     * end is the history label.
     */
    private static final int VIEW_TYPE_COUPON = 1;
    private static final int VIEW_TYPE_HISTORY_LABEL = 2;
    private List<CouponListResponse.CouponsBean> coupons;
    private Context context;
    /**
     * When true, the label row is left out and only the coupons are listed.
     */
    private boolean historyMode;

    public CouponAdapter(List<CouponListResponse.CouponsBean> coupons, Context context, boolean historyMode) {
        this.coupons = coupons;
        this.context = context;
        this.historyMode = historyMode;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 coupons outside history mode, getItemCount is 4: positions 0 to 2 are coupons and
        // position 3 falls past the end, so it is the label row.
        if (coupons == null || position < 0 || position >= coupons.size()) {
            return VIEW_TYPE_HISTORY_LABEL;
        }
        return VIEW_TYPE_COUPON;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_coupon_item, parent, false);
        CouponViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_COUPON) {
            viewHolder = new CouponItemHolder(view, null);
        } else if (viewType == VIEW_TYPE_HISTORY_LABEL) {
            View historyView = LayoutInflater.from(context).inflate(R.layout.item_label_coupon_history, parent, false);
            // The label holder gets this adapter as its click listener, so tapping the label
            // reaches onItemClick.
            viewHolder = new ClickableCouponHolder(historyView, this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder couponViewHolder, int position) {
        // Label rows have no data to bind, so only coupon holders are filled from the list.
        if (couponViewHolder instanceof CouponItemHolder) {
            CouponItemHolder itemHolder = (CouponItemHolder) couponViewHolder;
            itemHolder.bind(coupons.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Outside history mode one extra row holds the link to the coupon history
        if (!historyMode) {
            // A null list still yields the label row alone, so the history link appears even
            // before any coupons load.
            if (coupons != null)
                return coupons.size() + 1;
            else
                return 1;
        }
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }

    /**
     * Opens the screen for used or expired coupons in response to a tap on the label row.
     */
    @Override
    public void onItemClick() {
        context.startActivity(new Intent(context, MyInvalidCouponActivity.class));
    }
}
