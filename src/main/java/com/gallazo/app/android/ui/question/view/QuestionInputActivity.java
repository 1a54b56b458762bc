/*
 * Text entry screen: the intent supplies title and hint as resource ids and the starting text as a
 * string, a counter shows the trimmed length out of 30, and the title bar's right button, enabled
 * only while the trimmed text is non-empty, returns the trimmed text with RESULT_OK. Setup must
 * register the text watcher before the starting text is set, so the counter and button reflect
 * that text from the start.
 */
package com.gallazo.app.android.ui.question.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;

public class QuestionInputActivity extends AbstractActivity implements TextWatcher, View.OnClickListener {
	public static final String EXTRA_NAME_ID_TITLE = "titleId";
	public static final String EXTRA_NAME_ID_HINT = "hintId";
	public static final String EXTRA_NAME_VALUE = "value";

	private int titleId;
	private int hintId;
	private String value;

	private TextView tv_num_cnt;
	private EditText et_content;
	private TextView titleRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_input);
		// initView must run before initIntent: initIntent's setText fires afterTextChanged, which
		// needs tv_num_cnt and titleRight already found.
		initView();
		initIntent();
	}

	private void initView() {
		titleRight = (TextView) findViewById(R.id.title_right);
		titleRight.setText(R.string.text_btn_complish);
		titleRight.setOnClickListener(this);
		et_content = (EditText) findViewById(R.id.et_content);
		tv_num_cnt = (TextView) findViewById(R.id.tv_num_cnt);
		et_content.addTextChangedListener(this);
	}

	private void initIntent() {
		// A missing int extra reads as 0, so title and hint are only set when a nonzero resource
		// id was passed.
		titleId = getIntent().getIntExtra(EXTRA_NAME_ID_TITLE, 0);
		value = getIntent().getStringExtra(EXTRA_NAME_VALUE);
		hintId = getIntent().getIntExtra(EXTRA_NAME_ID_HINT, 0);
		if (titleId != 0) {
			setTitle(titleId);
		}
		if (hintId != 0) {
			et_content.setHint(hintId);
		}
		et_content.setText(value);
		// Puts the cursor after the last character of the starting text, or at 0 when no value was
		// passed and the field is empty.
		et_content.setSelection(value != null ? value.length():0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_right:
				setResult();
				break;
		}
	}

	private void setResult() {
		// Trimmed before returning, so "  ab " comes back as "ab".
		String content = et_content.getText().toString().trim();
		Intent intent = new Intent();
		intent.putExtra(EXTRA_NAME_VALUE, content);
		// The text goes back under the same EXTRA_NAME_VALUE key it arrived in.
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: "  hello " trims to "hello" and shows "5/30" with saving enabled; text of only
		// spaces trims to "" and shows "0/30" with saving disabled.
		String string = s.toString().trim();
		if (TextUtils.isEmpty(string)) {
			tv_num_cnt.setText("0/30");
			disableSaveButton();
		} else {
			tv_num_cnt.setText(String.format("%d/30", string.length()));
			enableSaveButton();
		}
	}

	private void disableSaveButton() {
		// Colour and enabled state change together so the button looks disabled whenever it cannot
		// be pressed.
		titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
		titleRight.setEnabled(false);
	}

	private void enableSaveButton() {
		titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
		titleRight.setEnabled(true);
	}
}
