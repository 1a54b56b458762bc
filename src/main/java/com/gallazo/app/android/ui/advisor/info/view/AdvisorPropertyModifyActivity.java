/*
 * Edits one text property of the logged-in advisor. The property name, optional title and hint
 * resource ids, and initial text come from intent extras, and the keyboard opens on the field. The
 * save button posts the trimmed text, after which AdvisorPropertySaveSubscriber returns the
 * updated advisor and finishes the screen.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.util.KeyboardUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvisorPropertyModifyActivity extends AbstractActivity implements View.OnClickListener {

    private static final String TAG = "AdvisorPropertyModify";

    private String propertyName;
    private int titleId;
    private int hintId;
    private String value;
    private String userId;
    private EditText etValue;
    private TextView titleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_property_modify);
        propertyName = getIntent().getStringExtra("propertyName");
        hintId = getIntent().getIntExtra("hintId", 0);
        titleId = getIntent().getIntExtra("titleId", 0);
        userId = UserSession.getInstance().getUserId();
        value = getIntent().getStringExtra("value");
        initView();
    }

    private void initView() {
        titleRight = (TextView) findViewById(R.id.title_right);
        titleRight.setText(R.string.text_button_save);
        // A zero id means the extra was absent, since getIntExtra defaults to 0, so the title and
        // hint are set only when real ids arrive.
        if (titleId != 0)
            setTitle(titleId);
        titleRight.setOnClickListener(this);
        etValue = (EditText) findViewById(R.id.et_value);
        // Attached before setText so the watcher also sees the prefilled text.
        etValue.addTextChangedListener(new AdvisorPropertyTextWatcher(this));
        if (hintId != 0) {
            etValue.setHint(hintId);
        }
        // A null or empty value gives an empty field with the cursor at 0; otherwise the cursor
        // goes after the last character.
        etValue.setText(TextUtils.isEmpty(value) ? "" : value);
        etValue.setSelection(TextUtils.isEmpty(value) ? 0 : value.length());
        KeyboardUtils.showKeyboard(etValue, this);

    }

    /**
     * Color and enabled state change together, so the disabled button ignores clicks.
     */
    final void disableSaveButton() {
        titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
        titleRight.setEnabled(false);
    }

    final void enableSaveButton() {
        titleRight.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
        titleRight.setEnabled(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                updateData();
                break;
        }
    }

    private void updateData() {
        // The trimmed text is sent even if empty; the call runs on the io scheduler and its result
        // arrives on the main thread.
        String value = etValue.getText().toString().trim();
        PropertyModifyRequest request = new PropertyModifyRequest(propertyName, value);
        ApiManager
                .createService(AdvisorApi.class)
                .updateProperty(userId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvisorPropertySaveSubscriber(this));
    }

    @Override
    public void finish() {
        // Hides the keyboard on every exit, including the subscriber's finish after a save; the
        // null check covers a finish before initView has found the field.
        if (etValue != null)
            KeyboardUtils.hideKeyboard(etValue, this);
        super.finish();
    }
}
