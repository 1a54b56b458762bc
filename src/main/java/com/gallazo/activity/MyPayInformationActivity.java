/*
 * Lets the user view and edit their Alipay payout account. onCreate wires the submit and back
 * buttons, then requests the saved account for the user id, with an AlipayInfoCallback built with
 * this activity handling the reply. fillForm copies alipayInfo into the two fields. Submit trims
 * both fields, refuses blanks with a toast, and otherwise posts an update handled by
 * SubmitAlipayCallback.
 */
package com.gallazo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.AlipayInfo;
import com.gallazo.d.ApiRequest;
import com.gallazo.h.AlipayParser;
import com.gallazo.h.FollowResultParser;
import com.gallazo.i.AppUtils;
import com.gallazo.i.ToastUtils;

import java.util.HashMap;

public class MyPayInformationActivity extends BaseActivity implements OnClickListener
{

	@ViewInject(R.id.btn_submit)
	private Button btn_submit;
	@ViewInject(R.id.ibt_back)
	private ImageButton ibt_back;
	@ViewInject(R.id.et_alipayno)
	private EditText alipayAccount;
	@ViewInject(R.id.et_alipayname)
	private EditText alipayName;

	/**
	 * Assigned outside this class; fillForm dereferences it, so it must be set before fillForm
	 * runs.
	 */
	AlipayInfo alipayInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payinfo);
		// 注解xutil初始化
		ViewUtils.inject(this);

		initView();

		loadAlipayInfo();

	}

	private void loadAlipayInfo()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The user id goes under "_id" in both the get and the update requests.
		params.put("_id", AppUtils.getUserId(this));
		ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/user/alipay/get", this, params, new AlipayParser());
		getDataFromServer(request, new AlipayInfoCallback(this));
	}

	protected void fillForm()
	{
		// Copies the stored account back into the two fields.
		alipayName.setText(alipayInfo.name);
		alipayAccount.setText(alipayInfo.account);
	}

	private void initView()
	{
		btn_submit.setOnClickListener(this);
		ibt_back.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ibt_back:
			finish();
			break;
		case R.id.btn_submit:
			submitAlipayInfo();
			break;
		default:
			break;
		}
	}

	private void submitAlipayInfo()
	{
		String account = alipayAccount.getText().toString().trim();
		String name = alipayName.getText().toString().trim();
		// Both fields are trimmed first, so whitespace-only input such as "  " becomes "" and gets
		// the toast instead of a request.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name))
		{
			ToastUtils.showToast(this, "请将内容填写完整");
		} else
		{
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("alipayName", name);
			params.put("alipayAccount", account);
			params.put("_id", AppUtils.getUserId(this));
			ApiRequest request = new ApiRequest("http://h.advisorhub.example/api/web/user/alipay/update", this, params,
					new FollowResultParser());
			getDataFromServer(request, new SubmitAlipayCallback(this));
		}

	}

}
