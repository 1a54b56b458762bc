/*
 * Shows a static screen with the activity_netbroke layout; MyOrderListActivity opens it when no
 * network connection is found.
 */
package com.gallazo.activity;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;

public class NetBrokenActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_netbroke);
		// 注解xutil初始化
		ViewUtils.inject(this);
	}

}
