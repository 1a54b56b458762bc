/*
 * Edits one text value for the application form. The caller passes a title and hint resource, the
 * current value and the key to return it under, and gets the trimmed text back with RESULT_OK. The
 * save button in the title bar follows the field and stays disabled while the trimmed text is
 * empty. An email title adds a format check before the value is returned. The keyboard is shown on
 * open and hidden when the screen finishes.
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
import com.gallazo.app.android.util.AccountValidator;
import com.gallazo.app.android.util.KeyboardUtils;

public class AdvisorApplyPropertyModifyActivity extends AbstractActivity implements TextWatcher, View.OnClickListener {

    /**
     * Zero means no resource was passed, and updateView then keeps the default title and hint.
     */
    private int titleId = 0;
    private int hintId = 0;
    private String originalValue;
    private String extra_name;
    private EditText et_value;
    private TextView titleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_apply_property_modify);
        // initView must run first, for two reasons. updateView writes to et_value, and the text
        // watcher must already be attached so that setting the initial value also sets the save
        // button's state.
        initView();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        titleId = intent.getIntExtra(AdvisorApplyActivity.EXTRA_ID_TITLE, 0);
        hintId = intent.getIntExtra(AdvisorApplyActivity.EXTRA_ID_HINT, 0);
        originalValue = intent.getStringExtra(AdvisorApplyActivity.EXTRA_VALUE);
        extra_name = intent.getStringExtra(AdvisorApplyActivity.EXTRA_NAME);
        updateView();
    }

    private void updateView() {
        if (titleId != 0) {
            setTitle(titleId);
        }
        if (hintId != 0) {
            et_value.setHint(hintId);
        }
        et_value.setText(TextUtils.isEmpty(originalValue) ? "" : originalValue);
        // The cursor goes to the end of the prefilled text; a 5-character value puts it at 5. An
        // empty or missing value gives an empty field with the cursor at 0.
        et_value.setSelection(TextUtils.isEmpty(originalValue) ? 0 : originalValue.length());
    }


    private void initView() {
        et_value = (EditText) findViewById(R.id.et_value);
        et_value.addTextChangedListener(this);
        titleRight = (TextView) findViewById(R.id.title_right);
        titleRight.setText(R.string.text_button_save);
        titleRight.setOnClickListener(this);
        KeyboardUtils.showKeyboard(et_value, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                String text = et_value.getText().toString().trim();
                // Only the email screen is validated, and it is recognised by its title resource.
                // On failure a toast is shown and the screen stays open without setting a result.
                if (titleId == R.string.label_userinfo_email) {
                    boolean isValidEmail = AccountValidator.isValidEmail(text);
                    if (!isValidEmail) {
                        toast("请输入正确的邮箱");
                        return;
                    }
                }
                Intent intent = new Intent();
                // The result goes under the key the caller supplied in EXTRA_NAME, which lets one
                // screen serve every text property.
                intent.putExtra(extra_name, text);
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
        titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
        titleRight.setEnabled(false);
    }

    private void enableSaveButton() {
        titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
        titleRight.setEnabled(true);
    }

    @Override
    public void finish() {
        if (et_value != null) {
            KeyboardUtils.hideKeyboard(et_value, this);
        }
        super.finish();
    }
}
