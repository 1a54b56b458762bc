/*
 * Shows two web pages, terms of service and privacy, switched by two text tabs above a frame. A
 * click sets currentTab; showSelectedTab then restyles both tabs and replaces the frame's fragment
 * with the page for that tab. The service page appears first because currentTab starts as service.
 */
package com.gallazo.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.fragment.WebPageFragment;
import com.gallazo.util.ThemeColors;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class AboutActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.tv_version)
	private TextView versionTextView;

	@ViewInject(R.id.tv_service)
	private TextView serviceTextView;

	@ViewInject(R.id.tv_privacy)
	private TextView privacyTextView;
	
	@ViewInject(R.id.frame_about)
	private FrameLayout aboutFrame;
	
	private WebPageFragment serviceFragment;
	
	private WebPageFragment privacyFragment;
	/**
	 * Index 0 holds the service page address and index 1 the privacy page. initViews reads them by
	 * position, so the adds in onCreate must run first and in this order.
	 */
	private List<String> urls = new ArrayList();
	private Tab currentTab=Tab.service;

	/**
	 * Only service and privacy are handled. duty falls to the default branches and changes
	 * nothing.
	 */
	public enum Tab {
		duty, service, privacy
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		ViewUtils.inject(this);
		urls.add("http://static.example/term_20150531.html");
		urls.add("http://static.example/privacy_20150531.html");
		initViews();
	}
	
	private void initViews() {
		// The version shown is a fixed string.
		versionTextView.setText("1.7.1");
		privacyTextView.setOnClickListener(this);
		serviceTextView.setOnClickListener(this);
		// Each page fragment is built once and reused, so switching tabs back and forth replaces
		// the frame with the same instance.
		serviceFragment = new WebPageFragment();
		serviceFragment.setUrl(urls.get(0));
		privacyFragment = new WebPageFragment();
		privacyFragment.setUrl(urls.get(1));
		showSelectedTab();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_service:
			currentTab=Tab.service;
			showSelectedTab();
			break;
		case R.id.tv_privacy:
			currentTab=Tab.privacy;
			showSelectedTab();
			break;
		default:
			break;
		}
	}

	private void showSelectedTab() {
		// Both the highlight and the fragment switch key on currentTab, so it must be set before
		// this call.
		switch (currentTab) {
		case service:
			highlightServiceTab();
			showTabFragment();
			break;
		case privacy:
			highlightPrivacyTab();
			showTabFragment();
			break;

		default:
			break;
		}
	}
	
	private void highlightPrivacyTab() {
		// The selected tab gets a filled blue background and white text; the other gets a white
		// bordered background and the theme color. Left and right drawables match each tab's side.
		privacyTextView.setBackgroundResource(R.drawable.round_back_blue_right);
		privacyTextView.setTextColor(Color.WHITE);
		serviceTextView.setBackgroundResource(R.drawable.round_back_white_border_left);
		serviceTextView.setTextColor(ThemeColors.MAIN_COLOR);
	}

	private void highlightServiceTab() {
		serviceTextView.setBackgroundResource(R.drawable.round_back_blue_left);
		serviceTextView.setTextColor(Color.WHITE);
		privacyTextView.setBackgroundResource(R.drawable.round_back_white_border_right);
		privacyTextView.setTextColor(ThemeColors.MAIN_COLOR);
	}

	private void showTabFragment() {
		switch (currentTab) {
		case service:
			// replace removes whatever fragment is in the frame, so only one page is attached at a
			// time.
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_about, serviceFragment).commit();
			break;
		case privacy:
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_about, privacyFragment).commit();
			break;

		default:
			break;
		}
	}
}
