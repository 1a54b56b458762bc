/*
 * Edits one text-valued topic property. The property name, current value, title and hint
 * resources, topic id and an isUpdate flag come from the launching intent. With isUpdate set,
 * saving sends the trimmed text to the server through TopicApi, and PropertyModifySubscriber
 * returns the updated topic. Otherwise the trimmed text goes back to the caller as the
 * "propertyValue" extra with no network call. The save button is enabled only while the trimmed
 * text is non-empty.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;

import rx.schedulers.Schedulers;

public class TopicPropertyModifyActivity extends AbstractActivity implements TextWatcher, View.OnClickListener {

    private String propertyName;
    private String propertValue;
    private int titleId;
    private int hintId;
    private EditText etValue;
    private TextView btnSave;

    private String userId;
    private String topicId;
    private boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_property_modify);
        // initIntent must run before initView, because initView reads titleId, hintId, isUpdate
        // and the initial value.
        initIntent();
        initView();
    }

    private void initView() {
        setTitle(titleId);
        etValue = (EditText) findViewById(R.id.et_value);
        btnSave = (TextView) findViewById(R.id.title_right);
        if (isUpdate) {
            btnSave.setText(R.string.text_button_save);
        } else {
            btnSave.setText(R.string.text_btn_complish);
        }
        btnSave.setOnClickListener(this);
        setTitle(titleId);
        etValue.addTextChangedListener(this);
        etValue.setHint(hintId);
        // The watcher is added before setText, so this call fires afterTextChanged and the save
        // button starts in the correct state, disabled for an empty or blank initial value.
        etValue.setText(propertValue);
        // Places the cursor after the initial text; a missing value gives position 0.
        etValue.setSelection(propertValue == null ? 0 : propertValue.length());
    }

    private void initIntent() {
        Intent intent = getIntent();
        propertyName = intent.getStringExtra("propertyName");
        propertValue = intent.getStringExtra("propertyValue");
        titleId = intent.getIntExtra("titleId", 0);
        hintId = intent.getIntExtra("hintId", 0);
        isUpdate = intent.getBooleanExtra("isUpdate", false);
        // The user id comes from the current session, not from the intent.
        userId = UserSession.getInstance().getUserId();
        topicId = intent.getStringExtra("topicId");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                onSaveClickedClicked();
                break;
            default:
                break;
        }
    }

    private void onSaveClickedClicked() {
        if (isUpdate) {
            updateProperty();
        } else {
            setResult();
        }
    }

    private void updateProperty() {
        // The value is trimmed before sending, so surrounding spaces never reach the server.
        String value = etValue.getText().toString().trim();
        PropertyModifyRequest request = new PropertyModifyRequest(propertyName, value);
        ApiManager.createService(TopicApi.class)
                .updateTopicProperty(userId, topicId, request).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PropertyModifySubscriber(this));
    }

    private void setResult() {
        Intent intent = new Intent();
        String value = etValue.getText().toString().trim();
        // An empty trimmed value leaves the screen open with no result set.
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra("propertyValue", value);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Whitespace-only text counts as empty, matching the trim applied when saving.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            disableSaveButton();
        } else {
            enableSaveButton();
        }
    }

    /**
     * Colour and enabled state change together, so the button looks disabled exactly when it
     * ignores clicks.
     */
    private void disableSaveButton() {
        btnSave.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
        btnSave.setEnabled(false);
    }

    private void enableSaveButton() {
        btnSave.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
        btnSave.setEnabled(true);
    }

}
