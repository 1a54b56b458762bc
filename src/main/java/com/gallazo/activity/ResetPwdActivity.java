/*
 * Resets a forgotten password using an SMS captcha. initViews prefills the mobile field from the
 * username saved by AppUtils. The send button validates the number, starts a countdown and
 * requests a captcha, and the reset button validates number, captcha and password before posting
 * all three to forgotpassword. A validation failure shows a toast and sends nothing.
 */
package com.gallazo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.ApiRequest;
import com.gallazo.h.ResetPwdResultParser;
import com.gallazo.h.SmsCodeParser;
import com.gallazo.i.AppUtils;
import com.gallazo.i.CountDownHelper;
import com.gallazo.i.PhoneValidator;
import com.gallazo.i.ToastUtils;

import java.util.HashMap;

public class ResetPwdActivity extends BaseActivity implements View.OnClickListener
{
	
	@ViewInject(R.id.et_username)
	private EditText usernameEdit;
	@ViewInject(R.id.et_validatecode)
	private EditText validateCodeEdit;
	@ViewInject(R.id.et_password)
	private EditText passwordEdit;
	@ViewInject(R.id.bt_send_validate)
	private Button sendValidateButton;
	@ViewInject(R.id.bt_reset)
	private Button resetButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpwd);
		ViewUtils.inject(this);
		initViews();
	}

	private void initViews()
	{
		sendValidateButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	 	// The cursor is placed after the prefilled number so typing continues at its end.
	 	String username=AppUtils.getUsername(this);
	 	if(!TextUtils.isEmpty(username)){
	 		usernameEdit.setText(username);
	 		usernameEdit.setSelection(username.length());
	 	}
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bt_send_validate:
			
			sendValidateCode();
			break;
		case R.id.bt_reset:
			resetPassword();
			break;
		default:
			break;
		}
	}
	/**
	 * 执行重置密码操作
	 */
	private void resetPassword()
	{
		// Checks run in order and each returns at the first failure, so later fields are not
		// checked until earlier ones pass.
		String username=usernameEdit.getText().toString().trim();
		if(TextUtils.isEmpty(username)){
			ToastUtils.show(this, "电话号码不能为空");
			return;
		}
		if(!PhoneValidator.isValid(username)){
			ToastUtils.show(this, "请输入正确的手机号码");
			return;			
		}
		
		String validateCode=validateCodeEdit.getText().toString().trim();
		if(TextUtils.isEmpty(validateCode)){
			ToastUtils.show(this, "验证码不能为空");
			return;
		}
		// Trimmed like the other fields, so surrounding spaces are never part of the new password.
		String password=passwordEdit.getText().toString().trim();
		if(TextUtils.isEmpty(password)){
			ToastUtils.show(this, "密码不能为空");
			return;
		}
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", username);
		params.put("password",password);
		params.put("smsCaptcha", validateCode);
		ApiRequest request = new ApiRequest("http://api.example/api/web/user/forgotpassword", this, params, new ResetPwdResultParser());
		getDataFromServer(request, new ResetCallback(this));

	}
	
	/**
	 * Writes through the same AppUtils store that initViews reads with getUsername, so a saved
	 * number prefills the next visit.
	 */
	protected void saveUsername(String username)
	{
		AppUtils.saveUsername(this,username);
	}

	private void sendValidateCode()
	{
		String username=usernameEdit.getText().toString().trim();
		if(TextUtils.isEmpty(username)){
			ToastUtils.show(this, "手机号为空！");
		}else{
			if(!PhoneValidator.isValid(username)){
				ToastUtils.show(this, "请输入正确的手机号码");
			}else{
				// Started before the request with 60 * 1000 = 60000 and 1000, so the countdown
				// runs even if sending fails.
				CountDownHelper.start(sendValidateButton, 60 * 1000,1000);
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("mobile", username);
				ApiRequest request = new ApiRequest("http://api.example/api/web/util/smscaptcha",this, params, new SmsCodeParser());
				getDataFromServer(request, new SendValidateCallback(this));
			}
		}
		
	}

}
