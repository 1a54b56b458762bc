/*
 * Screen for choosing a coupon or, in history mode, for browsing used and expired ones. onCreate
 * filters the list passed in the Intent by status, wires a CouponListAdapter and a
 * CouponRefreshListener, and fills the list through callRefresh. The refresh listener calls
 * callRefresh again with server data. Tapping a row returns that row's Intent as the OK result and
 * closes the screen. The history button opens another instance of this activity in history mode
 * with the same unfiltered list.
 */
package com.gallazo.app.android.ui.order.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.xlf.nrl.NsRefreshLayout;

import java.util.List;

import org.parceler.Parcels;

public class CouponSelectListActivity extends AbstractActivity implements BaseListAdapter.OnIntentClickListener {

	private CouponListAdapter adapter;

	/**
	 * Package-visible so that CouponRefreshListener can end the pull animation.
	 */
	NsRefreshLayout refreshLayout;

	private List<CouponListResponse.CouponsBean> coupons;

    public static final String EXTRA_COUPON_LIST = "_coupon_list";
    public static final String EXTRA_COUPON_HISTORY = "_coupon_history";
    public static final String RESULT_COUPON = "_coupon";

	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_coupon_list_activity);
		refreshLayout = (NsRefreshLayout) find(R.id.refresh_layout);
        List<CouponListResponse.CouponsBean> list = (List<CouponListResponse.CouponsBean>) get(EXTRA_COUPON_LIST);

		boolean addUnusedOption = false;
		boolean history = getIntent().getBooleanExtra(EXTRA_COUPON_HISTORY, false);
		if (history) {

			coupons = (List<CouponListResponse.CouponsBean>) StreamSupport.stream(list).filter(UsedOrExpiredCouponPredicate.getInstance()).collect(Collectors.toList());
			mTitle.setText("历史优惠劵");
		} else {
			// The history button is made visible only in selection mode.
			findViewById(R.id.btn_history).setVisibility(View.VISIBLE);

			coupons = (List<CouponListResponse.CouponsBean>) StreamSupport.stream(list).filter(AvailableCouponPredicate.getInstance()).collect(Collectors.toList());
			// The option row is allowed only when at least one usable coupon is present at start.
			// No later refresh changes this flag.
			if (coupons != null && coupons.size() > 0) {
				addUnusedOption = true;
			}
		}
		RecyclerView view = (RecyclerView) find(R.id.list);
		adapter = new CouponListAdapter(this, this);
		view.setAdapter(adapter);
		refreshLayout.setRefreshLayoutListener(new CouponRefreshListener(this));
		adapter.setShowUnusedOption(addUnusedOption);
		// Passing true leaves it to the adapter flag alone whether the option row is added to the
		// initial list.
		callRefresh(true, coupons);
	}

	// Status "10" is a usable coupon, "20" a used one and "30" an expired one.
	static boolean isAvailable(CouponListResponse.CouponsBean in) {
		return in.getStatus().equals("10");
	}

	static boolean isUsedOrExpired(CouponListResponse.CouponsBean in) {
		return in.getStatus().equals("30") || in.getStatus().equals("20");
	}

	final void callRefresh(boolean addUnusedOption, List<CouponListResponse.CouponsBean> couponsBeans) {
		@SuppressWarnings("unchecked")
		List<ListItem> items = (List<ListItem>) StreamSupport.stream(couponsBeans).map(CouponItemMapper.getInstance()).collect(Collectors.toList());
		// Both conditions must hold. For example, a screen opened with two usable coupons and then
		// refreshed to none shows an empty list with no option row.
		if (adapter.isShowUnusedOption() && addUnusedOption) {
			items.add(0, new UnusedOptionItem("不使用优惠卷"));
			adapter.replaceItems(items);
		} else {
			adapter.replaceItems(items);
		}
	}

	public void onClickHistory(View view){
        List<CouponListResponse.CouponsBean> list = (List<CouponListResponse.CouponsBean>) get(EXTRA_COUPON_LIST);
        // The original unfiltered list is passed on, so the new instance applies its own
        // used-or-expired filter.
        startActivity(new Intent(this, CouponSelectListActivity.class)
                .putExtra(EXTRA_COUPON_LIST, Parcels.wrap(list)).putExtra(EXTRA_COUPON_HISTORY, true));
	}

	@Override
	public void onClick(View v, Intent i, BaseListAdapter.ClickableViewHolder holder) {
		setResult(RESULT_OK, i);
		ActivityCompat.finishAfterTransition(this);
	}
}
