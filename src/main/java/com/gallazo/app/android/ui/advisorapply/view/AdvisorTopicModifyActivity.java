/*
 * Edits one free-text field of the topic introduction. The caller sets the title and hint by
 * resource id and supplies the starting text. On confirm it gets the trimmed text back under
 * AdvisorTopicIntroduceActivity.EXTRA_NAME_DATA with RESULT_OK. The confirm button in the title
 * bar is disabled whenever the trimmed text is empty.
 */
package com.gallazo.app.android.ui.advisorapply.view;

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

public class AdvisorTopicModifyActivity extends AbstractActivity implements TextWatcher, View.OnClickListener {

    /**
     * These are the keys a caller uses to configure this screen. A missing resource id reads as 0
     * and leaves the default title or hint in place.
     */
    public static final String EXTRA_NAME_RESID_TITLE = "_titleId";
    public static final String EXTRA_NAME_RESID_HINT = "_hintId";
    public static final String EXTRA_NAME_VALUE = "_value";
    private EditText et_content;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_topic_title_modify);
        // initView attaches the watcher before initIntent sets the starting text, so the confirm
        // button's first state reflects that text. Blank or whitespace-only text starts it
        // disabled.
        initView();
        initIntent();
    }

    private void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.addTextChangedListener(this);
        tv_title = (TextView) findViewById(R.id.title_right);
        tv_title.setOnClickListener(this);
        tv_title.setText(R.string.text_btn_complish);
    }


    private void initIntent() {
        Intent intent = getIntent();
        int titleId = intent.getIntExtra(EXTRA_NAME_RESID_TITLE, 0);
        int hintId = intent.getIntExtra(EXTRA_NAME_RESID_HINT, 0);
        String value = intent.getStringExtra(EXTRA_NAME_VALUE);
        if (titleId != 0) {
            setTitle(titleId);
        }
        if (hintId != 0) {
            et_content.setHint(hintId);
        }
        // the cursor can only be placed within text that is actually shown
        et_content.setText(value);
        et_content.setSelection(value != null ? value.length() : 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Going back closes without setting a result, so the caller sees a cancel and keeps
            // its value.
            case R.id.ibt_back:
                finish();
                break;
            case R.id.title_right:
                // The text is trimmed, so "  Java  " returns as "Java". A blank result cannot be
                // sent while the watcher keeps the button disabled.
                String data = et_content.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra(AdvisorTopicIntroduceActivity.EXTRA_NAME_DATA, data);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            disableSaveButton();
        } else {
            enableSaveButton();
        }
    }

    private void disableSaveButton() {
        tv_title.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
        tv_title.setEnabled(false);
    }

    private void enableSaveButton() {
        tv_title.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
        tv_title.setEnabled(true);
    }

}
