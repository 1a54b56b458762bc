/*
 * Shows the static withdraw rule layout and holds no state or logic.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.base.AbstractActivity;

public class WithdrawRuleActivity extends AbstractActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdraw_rule);
  }
}
