/*
 * Shows the user's orders in two tabs, each an OrderListFragment. This activity is the listener
 * for the actions those fragments raise: pay, refuse, cancel, evaluate and redial. onCreate checks
 * the network, sets the loading text, registers itself on both fragments and adds the first one.
 * Tab switches hide and show fragments instead of replacing them, so each keeps its state, and the
 * second is only added on its first visit. Each action opens another activity for a result, and a
 * matching result code makes onActivityResult refresh every attached list.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.ApiRequest;
import com.gallazo.d.Order;
import com.gallazo.f.OrderListFragment;
import com.gallazo.g.OnOrderCancelListener;
import com.gallazo.g.OnOrderEvaluateListener;
import com.gallazo.g.OnOrderPayListener;
import com.gallazo.g.OnOrderRefuseListener;
import com.gallazo.g.OnRedialListener;
import com.gallazo.h.FollowResultParser;
import com.gallazo.i.AppUtils;
import com.gallazo.i.NetworkUtils;
import com.gallazo.i.ThemeColors;
import com.gallazo.view.ActionSheetDialog;
import com.gallazo.view.ActionSheetDialog.SheetItemColor;

import java.util.HashMap;

@SuppressLint("ResourceAsColor") public class MyOrderListActivity extends BaseActivity
		implements OnClickListener, OnOrderPayListener, OnOrderRefuseListener, OnOrderCancelListener, OnOrderEvaluateListener,
		OnRedialListener
{
	
	@ViewInject(R.id.ibt_back)
	private ImageButton back;
	@ViewInject(R.id.frame_order)
	private FrameLayout frame_order;
	@ViewInject(R.id.order_consultants)
	private TextView orderJobTextView;
	@ViewInject(R.id.order_counselor)
	private TextView orderInterviewTextView;
	@ViewInject(R.id.view_consultants)
	private View jobView;
	@ViewInject(R.id.view_counselor)
	private View interviewView;
	@ViewInject(R.id.ll_1)
	private LinearLayout consultantsLayout;
	@ViewInject(R.id.ll_2)
	private LinearLayout counselorLayout;

	/**
	 * Written on tab clicks, but the shown tab and its styling follow currentTabFr, not this flag.
	 */
	public boolean isFirst = true;

	private OrderListFragment mJobFr = new OrderListFragment();
	private OrderListFragment mInterviewFr = new OrderListFragment();

	/**
	 * The fragment now visible in frame_order. It is the one hidden on the next switch and the one
	 * updateTabStyles compares against.
	 */
	private OrderListFragment currentTabFr = mJobFr;
	/**
	 * Recorded by startPay just before PayActivity opens, and read by requestPayCallback. It stays
	 * null until a payment has been started.
	 */
	private String orderNo;
	protected static final int STATE_NONE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder);
		// 注解xutil初始化
		ViewUtils.inject(this);
		
		// finish() inside checkNetwork does not end onCreate, so the loading text and initView
		// still run when offline.
		checkNetwork();
		// tv_message is inherited from BaseActivity.
		tv_message.setText(R.string.str_loading_order);

		initView();
	}

	private void checkNetwork()
	{
		if (!NetworkUtils.isConnected(this))
		{
			Intent intent = new Intent(this, NetBrokenActivity.class);
			startActivity(intent);
			Toast.makeText(this, R.string.str_net_broke, Toast.LENGTH_SHORT).show();
			finish();
		}
		
	}

	/**
	 * Sends the order number saved by startPay as both orderNo and tradeNo. Calling it before any
	 * startPay sends null for both.
	 */
	protected void requestPayCallback()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", AppUtils.getUserId(this));
		params.put("orderNo", orderNo);
		params.put("tradeNo", orderNo);
		ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/order/paycallback", this, params,
				new FollowResultParser());
		getDataFromServer(request, new PayCallbackListener(this));
	}

	/**
	 * Only attached fragments are refreshed. The second tab is not added until first visited, so
	 * before that only the first list reloads.
	 */
	final void refreshOrderLists()
	{
		if (mJobFr.isAdded())
		{
			mJobFr.refresh();
		}
		if (mInterviewFr.isAdded())
		{
			mInterviewFr.refresh();
		}
	}

	private void initView()
	{
		back.setOnClickListener(this);
		mJobFr.setOnOrderEvaluateListener(this);
		mJobFr.setOnOrderPayListener(this);
		mJobFr.setOnOrderRefuseListener(this);
		mJobFr.setOnOrderCancelListener(this);
		mJobFr.setOnRedialListener(this);

		mInterviewFr.setOnOrderEvaluateListener(this);
		mInterviewFr.setOnOrderPayListener(this);
		mInterviewFr.setOnOrderRefuseListener(this);
		mInterviewFr.setOnOrderCancelListener(this);
		mInterviewFr.setOnRedialListener(this);

		consultantsLayout.setOnClickListener(this);
		counselorLayout.setOnClickListener(this);

		// add rather than replace, because later switches hide and show fragments that stay
		// attached.
		getFragmentManager().beginTransaction().add(R.id.frame_order, mJobFr).commit();
		currentTabFr = mJobFr;
		updateTabStyles();
	}

	@Override
	public void onClick(View v)
	{
		// A transaction is begun on every click, including back, but it is committed only when the
		// tab actually changes.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		switch (v.getId())
		{
		case R.id.ibt_back:
			finish();
			break;
		case R.id.ll_1:
			isFirst = true;
			// Clicking the tab that is already current commits nothing and only re-applies the
			// styles.
			if (currentTabFr != mJobFr)
			{
				if (mJobFr.isAdded())
				{
					ft.hide(currentTabFr).show(mJobFr).commit();
				} else
				{
					// A tab's first visit adds its fragment; later visits just show it again.
					ft.hide(currentTabFr).add(R.id.frame_order, mJobFr).commit();
				}
			}
			currentTabFr = mJobFr;
			updateTabStyles();
			break;
		case R.id.ll_2:
			isFirst = false;
			if (currentTabFr != mInterviewFr)
			{
				if (mInterviewFr.isAdded())
				{
					ft.hide(currentTabFr).show(mInterviewFr).commit();
				} else
				{
					ft.hide(currentTabFr).add(R.id.frame_order, mInterviewFr).commit();
				}
			}
			currentTabFr = mInterviewFr;
			updateTabStyles();
			break;
		default:
			break;
		}
	}

	private void updateTabStyles()
	{
		if (currentTabFr == mJobFr)
		{
			orderJobTextView.setTextColor(ThemeColors.selectedColor);
			jobView.setVisibility(View.VISIBLE);
			orderInterviewTextView.setTextColor(ThemeColors.normalColor);
			interviewView.setVisibility(View.INVISIBLE);
		} else
		{
			orderJobTextView.setTextColor(ThemeColors.normalColor);
			jobView.setVisibility(View.INVISIBLE);
			orderInterviewTextView.setTextColor(ThemeColors.selectedColor);
			interviewView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void startPay(Order order)
	{
		Intent intent = new Intent(this, PayActivity.class);
		intent.setAction("yes");
		intent.putExtra("order", order);
		orderNo = order.orderNo;
		// Pay uses request code 275 and is answered by result 276 in onActivityResult.
		this.startActivityForResult(intent, 275);
	}

	@Override
	public void startRefuse(String orderNo, String advisorId, String tittle)
	{
		Intent intent = new Intent(this, RefuseOrderActivity.class);
		intent.putExtra("title", tittle);
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("advisorId", advisorId);
		// Refuse uses request code 101, answered by result 1001.
		this.startActivityForResult(intent, 101);
	}

	@Override
	public void startCancel(String orderNo, String customerId, String tittle)
	{
		Intent intent = new Intent(this, CancelOrderActivity.class);
		intent.putExtra("title", tittle);
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("customerId", customerId);
		// Cancel uses request code 100, answered by result 1000.
		this.startActivityForResult(intent, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// For request codes 100 to 103 the expected result code is the request code plus 900, e.g.
		// 101 → 1001. Pay is the exception, 275 → 276. Any other pair, such as a cancelled screen,
		// leaves the lists alone.
		if (requestCode == 100 && resultCode == 1000)
		{
			refreshOrderLists();
		} else if (requestCode == 101 && resultCode == 1001)
		{
			refreshOrderLists();
		} else if (requestCode == 103 && resultCode == 1003)
		{
			refreshOrderLists();
		} else if (requestCode == 102 && resultCode == 1002)
		{
			refreshOrderLists();
		}else if(requestCode == 275 && resultCode == 276){
			refreshOrderLists();
		}
	}

	@Override
	public void startEvaluate(String advisorId, String customerId, String orderNo, String tittle)
	{
		Intent intent = new Intent(this, EvaluateActivity.class);
		// This extra is keyed "tittle", while refuse and cancel use "title", so each receiving
		// screen must read its own key.
		intent.putExtra("tittle", tittle);
		intent.putExtra("advisorId", advisorId);
		intent.putExtra("customerId", customerId);
		intent.putExtra("orderNo", orderNo);
		startActivityForResult(intent, 103);
	}

	@Override
	public void showRedialDialog( String advisorId)
	{
		// A one-item sheet that can be dismissed by tapping outside. Only confirming reaches
		// RedialConfirmListener, which carries the advisor id.
		new ActionSheetDialog(MyOrderListActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("确定重拨", SheetItemColor.Blue, new RedialConfirmListener(MyOrderListActivity.this, advisorId)).show();
	}
}
