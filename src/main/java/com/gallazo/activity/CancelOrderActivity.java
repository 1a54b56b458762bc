/*
 * Lets the user cancel an order, whose title, order number and customer id come as intent extras,
 * by picking one of six reasons and optionally typing more. The chosen reason followed by the
 * typed text is posted with the order number and customer id to the order cancel endpoint, and the
 * reply goes to OrderCancelCallback.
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
import com.gallazo.base.BaseActivity;
import com.gallazo.model.ApiRequest;
import com.gallazo.parser.FollowResultParser;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	@ViewInject(R.id.tv_title)
	private TextView titleText;
	@ViewInject(R.id.et_reason)
	private EditText reasonEdit;
	@ViewInject(R.id.btn_cancel)
	private Button cancelButton;
	@ViewInject(R.id.btn_ok)
	private Button okButton;
	@ViewInject(R.id.rg)
	private RadioGroup reasonGroup;

	private String customerId;
	/**
	 * Starts as the rb1 text, so a cancel sent without touching the radio group still carries a
	 * reason.
	 */
	private String reason = "我有了其他咨询途径";
	private String orderNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_cancelorder);
		ViewUtils.inject(this);
		loadOrderInfo();
	}
	
	private void loadOrderInfo(){
		String title = getIntent().getStringExtra("title");
		orderNo = getIntent().getStringExtra("orderNo");
		customerId = getIntent().getStringExtra("customerId");
		titleText.setText(title);
		reasonGroup.setOnCheckedChangeListener(this);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id not listed leaves the previous reason in place.
		switch (checkedId) {
		case R.id.rb1:
			reason = "我有了其他咨询途径";
			break;
		case R.id.rb2:
			reason = "咨询时间长";
			break;
		case R.id.rb3:
			reason = "临时有事";
			break;
		case R.id.rb4:
			reason = "服务态度不好";
			break;
		case R.id.rb5:
			reason = "我认为顾问不能解决我提出的问题";
			break;
		case R.id.rb6:
			reason = "其他原因";
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			this.finish();
			break;
		case R.id.btn_ok:
			// The typed text is appended directly after the chosen reason, with no separator.
			// submitCancel copies reason into its parameters before it returns, so restoring base
			// afterwards keeps a second tap from appending the text twice.
			String add = reasonEdit.getText().toString().trim();
			String base = reason;
			reason = base + add;
			this.submitCancel();
			reason = base;
		default:
			break;
		}

	}

	private void submitCancel() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderNo", orderNo);
		params.put("customerId", customerId);
		params.put("reason", reason);
		ApiRequest request = new ApiRequest(
				"http://h.consult.example/api/web/order/cancel", this, params,
				new FollowResultParser());
		getDataFromServer(request, new OrderCancelCallback(this));
	}

}
