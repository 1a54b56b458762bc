/*
 * Registers a new account by mobile number. The send-code button validates the number, starts a
 * countdown on itself and requests an SMS captcha. The register button checks number, captcha and
 * password in that order and posts them with the optional share code to the signup endpoint. Each
 * check stops at its first failure with a toast.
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
import com.gallazo.h.SignupResultParser;
import com.gallazo.h.SmsCodeParser;
import com.gallazo.i.CountDownHelper;
import com.gallazo.i.PhoneValidator;
import com.gallazo.i.ToastUtils;

import java.util.HashMap;

public class RegistActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.et_mobile)
	private EditText et_mobile;
	@ViewInject(R.id.et_code)
	private EditText et_checkcode;
	@ViewInject(R.id.et_pwd)
	private EditText et_password;
	@ViewInject(R.id.bt_sendcode)
	private Button bt_sendcode;
	@ViewInject(R.id.bt_regist)
	private Button bt_regist;
	@ViewInject(R.id.et_sharecode)
	private EditText et_sharecode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		ViewUtils.inject(this);
		bindClickListeners();
	}

	private void bindClickListeners()
	{
		bt_sendcode.setOnClickListener(this);
		bt_regist.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bt_sendcode:
		{
			String mobile = et_mobile.getText().toString().trim();
			if (TextUtils.isEmpty(mobile))
			{
				ToastUtils.show(RegistActivity.this, "电话号码不能为空");
			} else if (!PhoneValidator.isValid(mobile))
			{
				ToastUtils.show(RegistActivity.this, "请输入正确的手机号码");
			} else
			{
				// The countdown is started with 60 * 1000 = 60000 and 1000 before the request is
				// sent, so it runs whether or not the request succeeds.
				et_checkcode.setSelected(true);
				et_checkcode.setFocusable(true);
				CountDownHelper.start(bt_sendcode, 60 * 1000,1000);
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("mobile", mobile);
				ApiRequest request = new ApiRequest("http://api.example/api/web/util/smscaptcha", RegistActivity.this, params, new SmsCodeParser());
				getDataFromServer(request, new SendCodeCallback(this));
			}
			break;
		}
		case R.id.bt_regist:
			// Validation repeats the send-code checks because the number field may have been
			// edited since the code was sent.
			String mobile = et_mobile.getText().toString().trim();
			if (TextUtils.isEmpty(mobile))
			{
				ToastUtils.show(RegistActivity.this, "电话号码不能为空");
			} else if (!PhoneValidator.isValid(mobile))
			{
				ToastUtils.show(RegistActivity.this, "请输入正确的手机号码");
			} else
			{
				String checkcode = et_checkcode.getText().toString().trim();
				if (TextUtils.isEmpty(checkcode))
				{
					ToastUtils.show(RegistActivity.this, "验证码不能为空");
				} else
				{
					// Trimmed, so a password of only spaces counts as empty and leading or
					// trailing spaces are never sent.
					String password = et_password.getText().toString().trim();
					if (TextUtils.isEmpty(password))
					{
						ToastUtils.show(RegistActivity.this, "密码不能为空");
					} else
					{
						// Optional: an empty field sends referencedCode as an empty string.
						String sharecode = et_sharecode.getText().toString().trim();

						HashMap<String, Object> params = new HashMap<String, Object>();
						params.put("mobile", mobile);
						params.put("smsCaptcha", checkcode);
						params.put("password", password);
						// Area code and channel are fixed values, so only mainland-style numbers
						// that pass PhoneValidator are registered here.
						params.put("areaCode", "+86");
						params.put("channel", "00");
						params.put("referencedCode", sharecode);
						ApiRequest request = new ApiRequest("http://api.example/api/web/user/signup", RegistActivity.this, params, new SignupResultParser());
						getDataFromServer(request, new SignupCallback(this));
					}

				}
			}
			break;
		default:
			break;
		}

	}

}
