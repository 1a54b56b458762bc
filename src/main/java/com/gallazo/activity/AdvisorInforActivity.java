/*
 * Edits an advisor profile passed in the launching intent. Four text fields show the profile's
 * agenda, title, intro and bonus, and tapping one opens MessageModifyActivity to edit it. Edited
 * text returns through onActivityResult into the view. The next button copies the four views back
 * into the profile and sends the whole profile to the update endpoint with UpdateUserParser and
 * UpdateUserCallback. Cancel broadcasts a close action that finishes each instance with a
 * registered receiver, this one included.
 */
package com.gallazo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.base.BaseActivity;
import com.gallazo.data.ApiRequest;
import com.gallazo.data.UserInfo;
import com.gallazo.parser.UpdateUserParser;

import java.util.HashMap;

public class AdvisorInforActivity extends BaseActivity implements
		View.OnClickListener {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advisorinfo);
		ViewUtils.inject(this);
		// Listeners and the receiver attach after injection, and binding also needs the injected
		// views. The info extra must hold a UserInfo, because binding reads its fields directly.
		setupViews();
		loadIntentData();
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		isFromMain = intent.getStringExtra("isfrommain");
		advisorInfo = (UserInfo) intent.getSerializableExtra("info");
		bindAdvisorInfo(advisorInfo);
	}

	private void setBonus(String bonus) {
		// A null or empty value becomes an empty string, so the view falls back to its hint.
		bonus = TextUtils.isEmpty(bonus) ? "" : bonus;
		bonusView.setText(bonus);
	}

	private void setPersonalIntro(String introduce12) {
		introduce12 = TextUtils.isEmpty(introduce12) ? "" : introduce12;
		personalIntroView.setText(introduce12);
	}

	private void setOneLineIntro(String introduce11) {
		introduce11 = TextUtils.isEmpty(introduce11) ? "" : introduce11;
		oneLineIntroView.setText(introduce11);
	}

	private void setConsultTime(String consultTime) {
		consultTime = TextUtils.isEmpty(consultTime) ? "" : consultTime;
		consultTimeView.setText(consultTime);
	}

	private void bindAdvisorInfo(UserInfo userInfo) {
		setConsultTime(userInfo.agenda);
		setOneLineIntro(userInfo.title);
		setPersonalIntro(userInfo.intro);
		setBonus(userInfo.bonus);
		// The button label depends only on the isfrommain extra, so it is set along with the bound
		// data.
		updateNextButtonText();
	}

	private void updateNextButtonText() {
		// A case-insensitive y gives the label "next step"; anything else, including a missing
		// extra, gives "confirm". The button still calls submitUpdate either way.
		if ("y".equalsIgnoreCase(isFromMain)) {
			nextButton.setText("下一步");
		} else {
			nextButton.setText("确定");
		}
	}

	private void setupViews() {
		setClickListeners();
		registerCloseReceiver();
	}

	private void registerCloseReceiver() {
		// Listens for the close action that sendCloseBroadcast sends, so a cancel from any sender
		// closes this screen. It is unregistered in onDestroy.
		closeReceiver = new CloseReceiver();
		IntentFilter intentFilter = new IntentFilter("close");
		registerReceiver(closeReceiver, intentFilter);
	}

	private void setClickListeners() {
		cancelButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		consultTimeView.setOnClickListener(this);
		bonusView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		oneLineIntroView.setOnClickListener(this);
		personalIntroView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back only finishes this screen. Cancel also broadcasts close so that other listening
		// screens finish too.
		case R.id.ibt_back:
			finish();
			break;
		case R.id.bt_cancel:
			sendCloseBroadcast();
			finish();
			break;
		case R.id.btn_next:
			submitUpdate();
			break;
		// Each field opens the editor with its current text and a label as the action:
		// one-sentence intro, personal intro, suggested consultation time, or benefits. Request
		// codes 3 to 6 identify the field in onActivityResult. Only the bonus editor also gets the
		// hint.
		case R.id.tv_introduce1:
			Intent intent1 = new Intent(this, MessageModifyActivity.class);
			intent1.putExtra("value", oneLineIntroView.getText().toString()
					.trim());
			intent1.setAction("一句话介绍");
			startActivityForResult(intent1, 3);
			break;
		case R.id.tv_introduce2:
			Intent intent2 = new Intent(this, MessageModifyActivity.class);
			intent2.putExtra("value", personalIntroView.getText().toString()
					.trim());
			intent2.setAction("个人介绍");
			startActivityForResult(intent2, 4);
			break;
		case R.id.tv_consulttime:
			Intent intent3 = new Intent(this, MessageModifyActivity.class);
			intent3.putExtra("value", consultTimeView.getText().toString()
					.trim());
			intent3.setAction("建议咨询时间");
			startActivityForResult(intent3, 5);
			break;
		case R.id.tv_bonus:
			Intent intent4 = new Intent(this, MessageModifyActivity.class);
			intent4.setAction("福利");
			intent4.putExtra("hint", bonusView.getHint().toString().trim());
			intent4.putExtra("value", bonusView.getText().toString().trim());
			startActivityForResult(intent4, 6);
			break;
		}
	}

	private void submitUpdate() {
		// saveEditedFields runs first so the request carries the text now on screen, not the
		// values from the intent. A field cleared in the editor is sent as an empty string.
		saveEditedFields();
		HashMap<String, Object> params = new HashMap();
		// Every profile field is sent. Fields this screen never edits pass through unchanged from
		// the intent's UserInfo.
		params.put("realName", advisorInfo.realName);
		params.put("title", advisorInfo.title);
		params.put("intro", advisorInfo.intro);
		params.put("ManageSeniority", advisorInfo.manageSeniority);
		params.put("workSeniority", advisorInfo.workSeniority);
		params.put("mobile", advisorInfo.mobile);
		params.put("password", advisorInfo.password);
		params.put("_id", advisorInfo.id);
		params.put("email", advisorInfo.email);
		params.put("banner", advisorInfo.banner);
		params.put("avatar", advisorInfo.avatar);
		params.put("gender", advisorInfo.gender);
		params.put("location1", advisorInfo.location1);
		params.put("location2", advisorInfo.location2);
		params.put("agenda", advisorInfo.agenda);
		params.put("bonus", advisorInfo.bonus);
		getDataFromServer(new ApiRequest("http://api.example/api/web/user/updateuser",
				this, params, new UpdateUserParser()),
				new UpdateUserCallback(this));
	}

	/**
	 * Each registered CloseReceiver, this activity's own included, finishes its activity on
	 * receipt.
	 */
	protected void sendCloseBroadcast() {
		Intent intent = new Intent();
		intent.setAction("close");
		sendBroadcast(intent);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Finishes the enclosing activity on any close broadcast, whoever sent it.
	 */
	class CloseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	}

	private void saveEditedFields() {
		// Writes the on-screen text back into advisorInfo, changing the object read from the
		// intent.
		advisorInfo.bonus = bonusView.getText().toString().trim();
		advisorInfo.agenda = consultTimeView.getText().toString().trim();
		advisorInfo.title = oneLineIntroView.getText().toString().trim();
		advisorInfo.intro = personalIntroView.getText().toString().trim();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only result code 100 is read; other results leave the field unchanged. An empty answer
		// clears the field and restores its hint. For example, request 5 with empty content clears
		// consultTimeView and shows the consult-time hint.
		if (requestCode == 3 && resultCode == 100) {
			String text = data.getStringExtra("content");
			if (TextUtils.isEmpty(text)) {
				oneLineIntroView.setText("");
				oneLineIntroView.setHint(R.string.str_userceter_title_hint);
			} else {
				oneLineIntroView.setText(text);
			}
		} else if (requestCode == 4 && resultCode == 100) {
			String text = data.getStringExtra("content");
			if (TextUtils.isEmpty(text)) {
				personalIntroView.setText("");
				personalIntroView
						.setHint(R.string.str_userceter_introdece_hint);
			} else {
				personalIntroView.setText(text);
			}
		} else if (requestCode == 5 && resultCode == 100) {
			String text = data.getStringExtra("content");
			if (TextUtils.isEmpty(text)) {
				consultTimeView.setText("");
				consultTimeView
						.setHint(R.string.str_userceter_consulttime_hint);
			} else {
				consultTimeView.setText(text);
			}
		} else if (requestCode == 6 && resultCode == 100) {
			String text = data.getStringExtra("content");
			if (TextUtils.isEmpty(text)) {
				bonusView.setText("");
				bonusView.setHint(R.string.str_userceter_bonus_hint);
			} else {
				bonusView.setText(text);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters only if the receiver was created in setupViews.
		if (closeReceiver != null) {
			unregisterReceiver(closeReceiver);
		}
	}

	@ViewInject(R.id.ibt_back)
	private ImageButton backButton;

	@ViewInject(R.id.bt_cancel)
	private Button cancelButton;

	@ViewInject(R.id.tv_introduce1)
	private TextView oneLineIntroView;

	@ViewInject(R.id.tv_introduce2)
	private TextView personalIntroView;

	@ViewInject(R.id.tv_consulttime)
	private TextView consultTimeView;

	@ViewInject(R.id.tv_bonus)
	private TextView bonusView;

	@ViewInject(R.id.btn_next)
	private Button nextButton;

	private CloseReceiver closeReceiver;
	/**
	 * Profile received in the info extra. saveEditedFields overwrites four of its fields before
	 * each submit.
	 */
	private UserInfo advisorInfo;
	/**
	 * Raw isfrommain extra. Only a case-insensitive y changes the button label.
	 */
	String isFromMain;
}
