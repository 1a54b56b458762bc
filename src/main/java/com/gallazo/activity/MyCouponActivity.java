/*
 * Shows the current user's coupons in two tabs: one for usable coupons, and one for coupons that
 * are not started, used or expired. onCreate records whether the launching intent's action is
 * "yes", wires the back button and the two tabs, and places the first tab's fragment in the frame.
 * It then asks the server for all of the user's coupons and hands the response to a CouponCallback
 * built with this activity. showCoupons sorts a result into two lists that back two fragments
 * created once with the activity. The isFirst flag decides both the tab styling and which fragment
 * fills the frame.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.ApiRequest;
import com.gallazo.d.Coupon;
import com.gallazo.f.CouponListFragment;
import com.gallazo.h.CouponParser;
import com.gallazo.i.AppUtils;
import com.gallazo.i.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ResourceAsColor") public class MyCouponActivity extends BaseActivity
		implements OnClickListener
{

	// 注解方式获取控件的实例
	@ViewInject(R.id.ibt_back)
	private ImageButton back;
	@ViewInject(R.id.ll_1)
	private LinearLayout ll_1;
	@ViewInject(R.id.ll_2)
	private LinearLayout ll_2;
	@ViewInject(R.id.tv_use)
	private TextView tv_use;
	@ViewInject(R.id.tv_used)
	private TextView tv_used;
	@ViewInject(R.id.view_use)
	private View view_use;
	@ViewInject(R.id.view_used)
	private View view_used;

	/**
	 * Set only in onCreate, when the intent action equals "yes" ignoring case; this class never
	 * reads it afterwards.
	 */
	public boolean isYesAction = false;

	/**
	 * true means the usable-coupon tab is selected and false the other one; init and
	 * switchFragment both read it.
	 */
	public boolean isFirst = true;
	/**
	 * showCoupons appends to these lists without clearing them, and the fragments receive the same
	 * list objects.
	 */
	private List<Coupon> availables = new ArrayList<Coupon>();
	private List<Coupon> unavailables = new ArrayList<Coupon>();

	/**
	 * Both fragments live as long as the activity, and switchFragment swaps them in and out of
	 * layout_frame with replace.
	 */
	private CouponListFragment availableFr = new CouponListFragment();
	private CouponListFragment unavailableFr = new CouponListFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		// 注解xutil初始化
		ViewUtils.inject(this);
		String action = getIntent().getAction();
		if("yes".equalsIgnoreCase(action)){
			this.isYesAction = true;
		}
		// Runs before the request is sent, so the first tab's fragment is already in the frame
		// when coupons arrive.
		initView();
		loadCoupons();
	}

	private void loadCoupons()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("getUserId", AppUtils.getUserId(this));
		ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/accounting/coupon/getallcoupon", this, params,
				new CouponParser());
		getDataFromServer(request, new CouponCallback(this));
	}

	protected void showCoupons(List<Coupon> result)
	{
		for(Coupon coupon : result){
			// Unavailable statuses are checked first. Only "NORMAL" counts as usable. Any other
			// status is dropped from both lists, and so is a null status, because
			// equalsIgnoreCase(null) is false.
			if(this.isUnavailable(coupon)){
				unavailables.add(coupon);
			}else if("NORMAL".equalsIgnoreCase(coupon.status)){
				availables.add(coupon);
			}
		}
		// Both fragments get their list whether or not they are showing, so switching tabs later
		// needs no second request.
		availableFr.setCoupons(availables);
		unavailableFr.setCoupons(unavailables);
	}

	private boolean isUnavailable(Coupon coupon)
	{
		if("NOT_BEGIN".equalsIgnoreCase(coupon.status)||"USED".equalsIgnoreCase(coupon.status)||"EXPIRED".equalsIgnoreCase(coupon.status)){
			return true;
		}
		return false;
	}

	private void initView()
	{
		back.setOnClickListener(this);
		ll_1.setOnClickListener(this);
		ll_2.setOnClickListener(this);
		init();
	}

	private void init()
	{
		// Styles the chosen tab first, then shows the fragment that belongs to it.
		if (isFirst)
		{
			select1();
		} else
		{
			select2();
		}
		switchFragment();
	}

	private void select2()
	{
		tv_used.setTextColor(ThemeColors.selectedColor);
		view_used.setVisibility(View.VISIBLE);
		tv_use.setTextColor(ThemeColors.normalColor);
		view_use.setVisibility(View.INVISIBLE);
	}

	private void select1()
	{
		tv_use.setTextColor(ThemeColors.selectedColor);
		view_use.setVisibility(View.VISIBLE);
		tv_used.setTextColor(ThemeColors.normalColor);
		view_used.setVisibility(View.INVISIBLE);
	}

	public void switchFragment()
	{
		// replace removes whatever fragment sat in layout_frame, so only one of the two is
		// attached at a time.
		if (isFirst == true)
		{
			getFragmentManager().beginTransaction().replace(R.id.layout_frame, availableFr).commit();
		} else
		{
			getFragmentManager().beginTransaction().replace(R.id.layout_frame, unavailableFr).commit();
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ibt_back:
			finish();
			break;
		case R.id.ll_1:
			// Each tab click sets the flag and re-runs init, even when that tab is already
			// selected.
			isFirst = true;
			init();
			break;
		case R.id.ll_2:
			isFirst = false;
			init();
			break;
		default:
			break;
		}

	}

}
