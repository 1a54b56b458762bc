/*
 * Lets an advisor reject the order whose number, title and advisor id come in as intent extras.
 * One of four preset reasons is chosen with radio buttons and sent with any typed detail to the
 * reject endpoint; cancel just closes the screen.
 */
package com.gallazo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.gallazo.R;
import com.gallazo.c.BaseActivity;
import com.gallazo.d.ApiRequest;
import com.gallazo.h.FollowResultParser;

import java.util.HashMap;

public class RefuseOrderActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener
{

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	@ViewInject(R.id.et_reason)
	private EditText et_reason;

	@ViewInject(R.id.btn_cancel)
	private Button btn_cancel;

	@ViewInject(R.id.btn_ok)
	private Button btn_ok;

	@ViewInject(R.id.rg)
	private RadioGroup rg;
	
	private String orderNo;
	
	/**
	 * Starts equal to the rb1 text, so submitting without touching the group still sends that
	 * reason.
	 */
	private String reason="近期太忙，暂时无法提供咨询";

	private String advisorId;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advisor_cancelorder);

		ViewUtils.inject(this);
		initViews();
	}

	private void initViews()
	{

		String title = getIntent().getStringExtra("title");
		orderNo = getIntent().getStringExtra("orderNo");
		advisorId = getIntent().getStringExtra("advisorId");
	
	
		tv_title.setText(title);

		rg.setOnCheckedChangeListener(this);
		btn_cancel.setOnClickListener(this);
		btn_ok.setOnClickListener(this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Unknown ids leave the previous reason in place.
		switch (checkedId)
		{
			case R.id.rb1:
				reason ="近期太忙，暂时无法提供咨询";
				break;
			case R.id.rb2:
				reason ="咨询者的问题超出我能帮助的范围";
				break;
			case R.id.rb3:
				reason ="咨询者背景介绍和问题描述不够清晰";
				break;
			case R.id.rb4:
				reason ="其他原因";
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_ok:
			submitRejection();
			break;
		default:
			break;
		}
	}
	
	private void submitRejection()
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("orderNo", orderNo);
		params.put("advisorId", advisorId);
		// The preset reason and the trimmed free text are joined with no separator, e.g. "其他原因"
		// followed by "abc" sends "其他原因abc"; empty input sends the preset alone.
		params.put("reason", reason+et_reason.getText().toString().trim());
		ApiRequest request=new ApiRequest("http://api.example/api/web/order/reject", RefuseOrderActivity.this, params, new FollowResultParser());
		getDataFromServer(request, new RejectCallback(this));
	}
	
	
	
}
