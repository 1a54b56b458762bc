/*
 * Receives a withdraw account list for WalletViewModel and stores the first account in its account
 * field, which onWithdrawClick checks before allowing a withdraw. Errors go to the view model's
 * handleError; completion does nothing.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import com.gallazo.app.android.network.response.AccountResponse;

import java.util.List;

import rx.Subscriber;

class AccountListSubscriber extends Subscriber<AccountResponse> {
  final WalletViewModel viewModel;

  AccountListSubscriber(WalletViewModel walletViewModel) {
    this.viewModel=walletViewModel;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    viewModel.handleError(e);
  }

  @Override public void onNext(AccountResponse response) {
    if (response != null) {
      List<AccountResponse.Account> list = response.getAccounts();
      // An empty list keeps whatever account was stored before.
      if(list.size() > 0){
        viewModel.account = list.get(0);
      }
    }
  }
}
