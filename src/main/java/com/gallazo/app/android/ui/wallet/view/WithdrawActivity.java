/*
 * Shows the withdraw screen for a given account and balance. Both arrive Parceler-wrapped in the
 * intent, as WalletViewModel.onWithdrawClick sends them. They are passed straight to a
 * WithdrawViewModel bound to the layout, which fills the payee and amount fields.
 */
package com.gallazo.app.android.ui.wallet.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityWithdrawBinding;
import com.gallazo.app.android.network.response.AccountResponse;
import com.gallazo.app.android.network.response.BalanceResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.wallet.viewmodel.WithdrawViewModel;

import org.parceler.Parcels;

public class WithdrawActivity extends AbstractActivity {

  /**
   * These keys must match the ones WalletViewModel writes. A missing extra leaves that value null,
   * and WithdrawViewModel skips null values when filling fields.
   */
  public static final String EXTRA_NAME_ACCOUNT = "_account_withdraw";
  public static final String EXTRA_NAME_BALANCE = "_balance_withdraw";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityWithdrawBinding binding = (ActivityWithdrawBinding)bindView(R.layout.activity_withdraw);
    AccountResponse.Account account = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_NAME_ACCOUNT));
    BalanceResponse.Balance balance = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_NAME_BALANCE));

    WithdrawViewModel withdrawViewModel = new WithdrawViewModel(this, balance, account);
    binding.setViewModel(withdrawViewModel);
  }

}
