/*
 * Hosts the app's four main tabs. A radio group picks the home, settings, subject or feedback
 * fragment, and each pick swaps both the fragment in the main container and a matching header view
 * in the header frame. onCreate runs a fixed order of setup: network check, update check, login
 * and logout broadcast receivers, push registration, then views and fragments. The receivers push
 * login state changes into the settings and feedback fragments, and header buttons forward their
 * clicks to the fragment that owns them. Exit goes through AppManager, either after a double back
 * press or when a logout result arrives.
 */
package com.gallazo;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.activity.NetBrokenActivity;
import com.gallazo.application.AppManager;
import com.gallazo.application.GallaZoApplication;
import com.gallazo.fragment.FeedbackFragment;
import com.gallazo.fragment.IndexFragment;
import com.gallazo.fragment.SettingsFragment;
import com.gallazo.fragment.SubjectFragment;
import com.gallazo.util.LogUtils;
import com.gallazo.util.NetworkUtils;
import com.gallazo.util.TaskExecutor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, FeedbackFragment.FeedbackListener {
	private static final String TAG = "MainActivity";
	TaskExecutor userSession = TaskExecutor.getInstance();

	public IndexFragment homeFragment;
	private FeedbackFragment feedbackFragment;
	private SubjectFragment subjectFragment;
	private SettingsFragment settingsFragment;

	/**
	 * Fragment now shown. switchFragment hides exactly this one, so it must name the fragment last
	 * committed as visible. It starts as homeFragment.
	 */
	private Fragment currentFragment;
	@ViewInject(R.id.vp)
	private ViewPager viewPager;

	@ViewInject(R.id.rg)
	private RadioGroup radioGroup;

	@ViewInject(R.id.index)
	private RadioButton indexButton;
	@ViewInject(R.id.search)
	private RadioButton searchButton;
	@ViewInject(R.id.feedback)
	private RadioButton feedbackButton;
	@ViewInject(R.id.subject)
	private RadioButton subjectButton;
	@ViewInject(R.id.layout_header)
	private FrameLayout headerLayout;

	/**
	 * Request code that, together with result code 273 in onActivityResult, closes every activity.
	 */
	protected static final int LOGOUT_REQUEST = 274;
	/**
	 * Milliseconds allowed between two back presses for them to count as an exit.
	 */
	private long exitInterval = 2000;
	/**
	 * Time of the last back press that showed the exit toast. At 0 the first press always counts
	 * as a first press and shows the toast.
	 */
	private long lastBackPressTime = 0;
	private String registrationId;
	private View mainHeaderView;
	private View subjectHeaderView;
	private View feedbackHeaderView;
	private View userCenterHeaderView;
	private LinearLayout mainLayout;
	private Button submitButton;
	private ImageButton settingsButton;
	private LoginReceiver loginReceiver;
	private LogoutReceiver logoutReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, and injection needs the
		// inflated layout, so these three steps keep this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_frame);
		ViewUtils.inject(this);

		// checkNetwork only opens the offline screen and shows a toast. The setup below still runs
		// when there is no network.
		checkNetwork();
		initUmeng();
		registerReceivers();
		initPush();
		initViews();
	}

	private void initPush() {
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		PushAgent.getInstance(this).onAppStart();
		// The push registration id is copied onto the application object so code outside this
		// activity can read it.
		registrationId = UmengRegistrar.getRegistrationId(this);
		((GallaZoApplication) getApplicationContext()).registrationId = registrationId;
	}

	// Device id falls back from the telephony id to the MAC address, then to ANDROID_ID.
	public static String getDeviceInfo(Context context) {
		try {
			// Returns a JSON string with the keys mac and device_id, or null if any step throws.
			org.json.JSONObject json = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String device_id = tm.getDeviceId();
			android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			String mac = wifi.getConnectionInfo().getMacAddress();
			// mac is stored as read, before any fallback, so it can differ from device_id.
			json.put("mac", mac);

			// With an empty telephony id and a non-empty MAC, both keys hold the MAC. ANDROID_ID
			// is used only when both are empty.
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private void registerReceivers() {
		// The action strings haslogin and logout must match what senders broadcast. Both receivers
		// are unregistered in onDestroy.
		IntentFilter intentFilter = new IntentFilter("haslogin");
		loginReceiver = new LoginReceiver();
		registerReceiver(loginReceiver, intentFilter);

		IntentFilter intentFilter2 = new IntentFilter("logout");
		logoutReceiver = new LogoutReceiver();
		registerReceiver(logoutReceiver, intentFilter2);
	}

	private void initUmeng() {
		UmengUpdateAgent.c(false);
		UmengUpdateAgent.d(false);
		// The listener is set before update() so the result of the check reaches it.
		UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
		UmengUpdateAgent.update(this);
	}

	private void checkNetwork() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Intent intent = new Intent(this, NetBrokenActivity.class);
			startActivity(intent);
			Toast.makeText(this, R.string.str_net_broke, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public class LoginReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Fragments are refreshed only once added. switchFragment adds settings and feedback
			// only the first time their tab is opened.
			if (settingsFragment != null && settingsFragment.isAdded()) {
				settingsFragment.refreshLoginState();
			}

			if (feedbackFragment.isAdded()) {
				feedbackFragment.loadUser();
				feedbackFragment.updateViews();
			}
		}
	}

	public class LogoutReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (settingsFragment != null && settingsFragment.isAdded()) {
				settingsFragment.refreshLoginState();
			}

			// Logout clears the feedback fragment's user and resets its views through
			// resetFeedbackFragment, which repeats the isAdded check.
			if (feedbackFragment.isAdded()) {
				resetFeedbackFragment();
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The onResume and onPause calls are paired so analytics sees each foreground session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		// Logs the device info string, which is null if getDeviceInfo failed.
		LogUtils.log(TAG, getDeviceInfo(this));

		// All four fragments are created once and reused for the activity's life. Only
		// homeFragment is committed here; the others are added by switchFragment on first
		// selection.
		homeFragment = new IndexFragment();
		feedbackFragment = new FeedbackFragment();
		subjectFragment = new SubjectFragment();
		settingsFragment = new SettingsFragment();
		feedbackFragment.setFeedbackListener(this);

		radioGroup.setOnCheckedChangeListener(this);
		// Each header is inflated once without a parent and then moved in and out of headerLayout.
		// removeAllViews must come before each addView because a view can have only one parent.
		mainHeaderView = View.inflate(this, R.layout.view_header_main, null);
		subjectHeaderView = View
				.inflate(this, R.layout.view_header_subject, null);
		feedbackHeaderView = View.inflate(this, R.layout.view_header_feedback,
				null);
		userCenterHeaderView = View.inflate(this, R.layout.view_header_usercenter,
				null);
		mainLayout = ((LinearLayout) mainHeaderView
				.findViewById(R.id.layout_main));
		submitButton = ((Button) feedbackHeaderView.findViewById(R.id.ibt_submit));
		settingsButton = ((ImageButton) userCenterHeaderView
				.findViewById(R.id.ibt_settting));
		// Header controls route to this activity's onClick, which forwards each click to the
		// fragment of that header's tab.
		mainLayout.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		try {
			// replace puts homeFragment into the main container. Any exception from the commit is
			// discarded, and currentFragment is set to home either way.
			getFragmentManager().beginTransaction()
					.replace(R.id.main, homeFragment).commit();
		} catch (Exception e) {
		}

		currentFragment = homeFragment;
		headerLayout.removeAllViews();
		headerLayout.addView(mainHeaderView);
	}

	@Override
	protected void onDestroy() {
		// homeFragment is released and both receivers from registerReceivers are unregistered
		// before super.onDestroy.
		homeFragment.release();
		unregisterReceiver(loginReceiver);
		unregisterReceiver(logoutReceiver);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 274 paired with result 273 closes the app. Every other result is ignored
		// here.
		if (requestCode == LOGOUT_REQUEST && resultCode == 273) {
			AppManager.getInstance().finishAllActivities();
			finish();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The radio with id search opens the settings tab. Each show method calls setChecked on
		// its own button, which re-enters this listener. The second pass changes no fragment,
		// because switchFragment skips a target that is already current.
		switch (checkedId) {
		case R.id.index:
			showIndexTab();
			break;
		case R.id.search:
			showSettingsTab();
			break;
		case R.id.subject:
			showSubjectTab();
			break;
		case R.id.feedback:
			showFeedbackTab();
			break;

		default:
			break;
		}
	}

	private void showSubjectTab() {
		switchFragment(subjectFragment);
		subjectButton.setChecked(true);
		headerLayout.removeAllViews();
		headerLayout.addView(subjectHeaderView);
	}

	private void showFeedbackTab() {
		switchFragment(feedbackFragment);
		feedbackButton.setChecked(true);
		headerLayout.removeAllViews();
		headerLayout.addView(feedbackHeaderView);
	}

	private void showSettingsTab() {
		switchFragment(settingsFragment);
		searchButton.setChecked(true);
		headerLayout.removeAllViews();
		headerLayout.addView(userCenterHeaderView);
	}

	private void showIndexTab() {
		switchFragment(homeFragment);
		indexButton.setChecked(true);
		headerLayout.removeAllViews();
		headerLayout.addView(mainHeaderView);
	}

	/**
	 * Hides the current fragment, then shows the target if it was added before or adds it to the
	 * main container otherwise. A fragment stays alive once added and keeps its state. Nothing
	 * happens when the target is already current, for example when the home tab is tapped while
	 * home is shown.
	 */
	private void switchFragment(android.app.Fragment targetFragment) {
		if (currentFragment != targetFragment) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			if (targetFragment.isAdded()) {
				transaction.hide(currentFragment).show(targetFragment);
			} else {
				transaction.hide(currentFragment).add(R.id.main, targetFragment);
			}
			currentFragment = targetFragment;
			transaction.commit();
		}
	}

	@Override
	public void finish() {
		// Finishing this activity also finishes every activity tracked by AppManager, so each exit
		// path here closes the whole stack.
		super.finish();
		AppManager.getInstance().finishAllActivities();
	};

	@Override
	public void onIndexSelected() {
		// Called by the feedback fragment. The fragment switch happens first; then, if index was
		// not already checked, setChecked fires onCheckedChanged, whose showIndexTab finds home
		// already current and only swaps the header.
		switchFragment(homeFragment);
		indexButton.setChecked(true);
	}

	public void resetFeedbackFragment() {
		if (feedbackFragment.isAdded()) {
			feedbackFragment.clearUser();
			feedbackFragment.resetViews();
		}
	}

	// A second back press within the interval exits the app.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example with exitInterval 2000: a first press at 10000 ms shows the toast and sets
		// lastBackPressTime to 10000. A press at 11500 ms gives 1500, which is not over 2000, so
		// the app exits; a gap of exactly 2000 also exits. A back key down is consumed in both
		// branches; other keys go to the default handler.
		if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastBackPressTime > exitInterval) {
				Toast.makeText(this, R.string.str_exit, (int) exitInterval).show();
				lastBackPressTime = currentTime;
			} else {
				AppManager.getInstance().finishAllActivities();
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public Object getDeviceModel() {
		return android.os.Build.MODEL;
	}

	@Override
	public void onClick(View v) {
		// Each header control forwards its click to the fragment that owns that header, passing
		// the header view itself.
		switch (v.getId()) {
		case R.id.ibt_settting:
			settingsFragment.onClick(settingsButton);
			break;
		case R.id.ibt_submit:
			feedbackFragment.onClick(submitButton);
			break;
		case R.id.layout_main:
			homeFragment.onClick(mainLayout);
			break;
		}
	}
}
