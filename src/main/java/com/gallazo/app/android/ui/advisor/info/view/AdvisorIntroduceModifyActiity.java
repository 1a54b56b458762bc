/*
 * Edits one introduction text of the logged-in advisor. The property name, hint, title and initial
 * value arrive as extras from AdvisorIntroduceModel.startPropertyEdit. The title-bar button posts
 * the trimmed text as that property, and AdvisorIntroduceSaveSubscriber returns the updated
 * advisor and closes the screen.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.request.PropertyModifyRequest;
import com.gallazo.app.android.ui.base.AbstractActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvisorIntroduceModifyActiity extends AbstractActivity implements View.OnClickListener {

    private static final String TAG = "AdvisorIntroduceModif";
    public static final String EXTRA_NAME_VALUE = "_value";

    private EditText etValue;
    TextView tvNumCnt;
    private String propertyName;
    private String userId;
    private static final int NUM_OF_TEXT = 300;

    private TextView titileRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleId = getIntent().getIntExtra("titleId", 0);
        int hintId = getIntent().getIntExtra("hintId", 0);
        propertyName = getIntent().getStringExtra("propertyName");
        String value = getIntent().getStringExtra(EXTRA_NAME_VALUE);
        userId = UserSession.getInstance().getUserId();
        setContentView(R.layout.activity_advisor_introduce_modify_actiity);
        etValue = (EditText) findViewById(R.id.et_value);
        etValue.setHint(hintId);
        setTitle(titleId);
        tvNumCnt = (TextView) findViewById(R.id.tv_num_cnt);
        titileRight = (TextView) findViewById(R.id.title_right);
        titileRight.setText(R.string.text_btn_complish);
        titileRight.setOnClickListener(this);
        // Attached before setText so the watcher also runs for the prefilled text, not only for
        // later typing.
        etValue.addTextChangedListener(new AdvisorIntroduceTextWatcher(AdvisorIntroduceModifyActiity.this));
        etValue.setText(value);
        // Places the cursor after the prefilled text; a null value gives an empty field with the
        // cursor at 0.
        etValue.setSelection(value == null ? 0 : value.length());

    }

    @Override
    public void onClick(View v) {
        // Only the title-bar button is handled; any other view id falls through.
        switch (v.getId()) {
            case R.id.title_right:
                updateProperty();
                break;
        }
    }

    /**
     * Color and enabled state change together, so a disabled button also ignores clicks.
     */
    final void disableSaveButton() {
        titileRight.setTextColor(getResources().getColor(R.color.color_text_button_save_disable));
        titileRight.setEnabled(false);
    }

    final void enableSaveButton() {
        titileRight.setTextColor(getResources().getColor(R.color.color_text_button_save_enable));
        titileRight.setEnabled(true);
    }

    /**
     * The trimmed text is sent even when empty. The request runs on the io scheduler and the
     * subscriber is called on the main thread, where it can finish the activity.
     */
    private void updateProperty() {
        String value = etValue.getText().toString().trim();
        PropertyModifyRequest request = new PropertyModifyRequest(propertyName, value);
        ApiManager
                .createService(AdvisorApi.class)
                .updateProperty(userId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvisorIntroduceSaveSubscriber(this));
    }
}
