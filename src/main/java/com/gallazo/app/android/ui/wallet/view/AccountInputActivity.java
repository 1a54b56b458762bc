/*
 * Edits a single text value and returns it to the caller. The intent supplies the starting text
 * and optional string resource ids for the title and hint. Tapping the title bar's right-hand
 * button returns the trimmed text under the same extra key with RESULT_OK and finishes.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;

public class AccountInputActivity extends AbstractActivity implements View.OnClickListener {

  public static final String EXTRA_NAME_VALUE = "value_text";
  public static final String EXTRA_ID_HINT = "hintId";
  public static final String EXTRA_ID_TITLE = "titleId";
  private EditText etValue;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_input);
    etValue = (EditText) findViewById(R.id.et_value);

    String valueText = getIntent().getStringExtra(EXTRA_NAME_VALUE);
    etValue.setText(valueText);
    // Puts the cursor after the prefilled text, so "abc" gives position 3; a missing value gives
    // 0.
    int psos = valueText==null?0:valueText.length();
    etValue.setSelection(psos);

    // 0 is the default for an absent extra and is treated as not given, so the layout's own title
    // and hint stay.
    int hintId = getIntent().getIntExtra(EXTRA_ID_HINT, 0);
    int titleId = getIntent().getIntExtra(EXTRA_ID_TITLE, 0);
    if (titleId != 0) {
      setTitle(titleId);
    }

    if (hintId != 0) {
      etValue.setHint(hintId);
    }

    TextView tvOK = (TextView) findViewById(R.id.title_right);
    tvOK.setText(R.string.text_button_makesure);
    tvOK.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // The text is trimmed, so "  abc " comes back as "abc". An empty field still returns RESULT_OK
    // with an empty string rather than cancelling.
    String text = etValue.getText().toString().trim();
    Intent intent = new Intent();
    intent.putExtra(EXTRA_NAME_VALUE, text);
    setResult(RESULT_OK, intent);
    finish();
  }
}
