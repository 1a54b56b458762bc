/*
 * Receives the user's balance for WalletViewModel, storing the balance object and writing the
 * formatted total and withdrawable amounts into the observable fields the bound layout displays. A
 * null response or balance leaves all three unchanged. Errors go to handleError.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import com.gallazo.app.android.network.response.BalanceResponse;
import com.gallazo.app.android.util.AmountFormatter;

import rx.Subscriber;

class BalanceSubscriber extends Subscriber<BalanceResponse> {

  final WalletViewModel viewModel;

  BalanceSubscriber(WalletViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onCompleted() {}

  @Override public void onError(Throwable e) {
    viewModel.handleError(e);
  }

  @Override public void onNext(BalanceResponse response) {
    if (response != null && response.getBalance() != null) {
      viewModel.balance = response.getBalance();
      // Only the total gets the ￥ prefix; the withdrawable text is the bare formatted amount.
      viewModel.totalAmount.set("￥" + AmountFormatter.formatAmount(response.getBalance().getTotal()));
      viewModel.withdrawableAmount.set(AmountFormatter.formatAmount(response.getBalance().getWithdrawable()));
    }
  }
}
