/*
 * Hosts the withdraw account info screen with a WithdrawInfoViewModel, which loads the account on
 * creation and starts the edit and Alipay screens.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.InfoWithdrawBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.wallet.viewmodel.WithdrawInfoViewModel;

public class WithdrawInfoActivity extends AbstractActivity {

  private WithdrawInfoViewModel model;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    InfoWithdrawBinding binding = (InfoWithdrawBinding)bindView(R.layout.activity_info_withdraw);
    model = new WithdrawInfoViewModel(this);
    binding.setViewModel(model);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Passes every result to the model, which keeps only successful results for its own request
    // codes and reads the updated account from them.
    model.handleActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }
}
