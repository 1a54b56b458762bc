/*
 * Edits one user property, either the name or the email, on a single text field and sends the new
 * value to the server. The intent extras choose the title, the hint and the starting value. A text
 * watcher enables the save button only while the trimmed text is non-empty. A click on save builds
 * the matching request and subscribes UserpPropertyModifySubscriber, which returns the result to
 * the caller.
 */
package com.gallazo.app.android.ui.user.view;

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
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.request.user.BasePropertyModifyRequest;
import com.gallazo.app.android.network.request.user.EmailModifyRequest;
import com.gallazo.app.android.network.request.user.NameModifyRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.AccountValidator;
import com.gallazo.app.android.util.KeyboardUtils;

/**
 * 属性修改界面
 */
public class UserpPropertyModifyActivity extends AbstractActivity implements TextWatcher, View.OnClickListener {
    /**
     * Compared case-insensitively with the "propertyname" extra; any other value, including a
     * missing one, is handled as an email.
     */
    private static final String PROPERTY_NAME = "name";

    private String propertyName;
    private EditText etValue;
    private TextView titleRight;
    private int hintId;
    private int titleId;
    private String originalValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userp_property_modify);
        initView();
        // initIntent must run after initView because updateView writes to etValue. Because the
        // watcher is already attached, that setText fires afterTextChanged, so an empty starting
        // value leaves save disabled.
        initIntent();
    }

    @Override
    protected ButtonOption onCreateRightButton() {
        // The save button is labelled with the same string that initView sets on title_right, and
        // this activity is its click handler.
        return new ButtonOption(getString(R.string.text_button_save), this);
    }

    private void initView() {
        etValue = (EditText) findViewById(R.id.et_value);
        etValue.addTextChangedListener(this);

        titleRight = (TextView) findViewById(R.id.title_right);
        titleRight.setOnClickListener(this);
        titleRight.setText(R.string.text_button_save);

        KeyboardUtils.showKeyboard(etValue, this);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing resource id extra comes back as 0, and updateView reads 0 as "keep the default
        // title or hint".
        propertyName = intent.getStringExtra("propertyname");
        hintId = intent.getIntExtra("hintId", 0);
        titleId = intent.getIntExtra("titleId", 0);
        originalValue = intent.getStringExtra("value");

        updateView();
    }

    private void updateView() {
        if (titleId != 0) {
            setTitle(titleId);
        }
        if (hintId != 0) {
            etValue.setHint(hintId);
        }

        etValue.setText(TextUtils.isEmpty(originalValue) ? "" : originalValue);
        // Puts the cursor at the end of the starting text, for example at position 5 for "Alice".
        etValue.setSelection(TextUtils.isEmpty(originalValue) ? 0 : originalValue.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty, so "   " disables save just as "" does.
        if (TextUtils.isEmpty(s.toString().trim())) {
            disableSaveButton();
        } else {
            enableSaveButton();
        }
    }

    private void disableSaveButton() {
        titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
        titleRight.setEnabled(false);
    }

    private void enableSaveButton() {
        titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
        titleRight.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Only title_right triggers a save; clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.title_right:
                updateProperty();
                break;
        }
    }

    @Override
    public void finish() {
        // etValue is null if finish runs before initView has run, so the keyboard is hidden only
        // when the field exists.
        if (etValue != null) {
            KeyboardUtils.hideKeyboard(etValue, this);
        }

        super.finish();
    }

    private void updateProperty() {
        // Trimmed again at save time, so surrounding spaces are never sent and a blank value sends
        // nothing.
        String value = etValue.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            return;
        }

        BasePropertyModifyRequest<String> request;
        if (PROPERTY_NAME.equalsIgnoreCase(propertyName)) {
            request = new NameModifyRequest(value);
        } else {
            // An invalid email is rejected before any request is made; the name path does no
            // format check.
            if (!AccountValidator.isValidEmail(value)) {
                toast("请输入正确的邮箱");
                return;
            }
            request = new EmailModifyRequest(value);
        }

        // The update is keyed by the session's user id, and the subscriber finishes the screen on
        // success.
        ApiManager.createService(UserApi.class)
                .updateProperty(UserSession.getInstance().getUserId(), request)
                .subscribe(new UserpPropertyModifySubscriber(this));
    }
}
