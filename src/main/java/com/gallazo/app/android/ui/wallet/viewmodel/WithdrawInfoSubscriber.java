/*
 * Relays the withdraw account request's outcome to WithdrawInfoViewModel: each response goes to
 * onAccountLoaded and any error to handleLoadError, where a 404 means no account. Completion does
 * nothing.
 */
package com.gallazo.app.android.ui.wallet.viewmodel;

import com.gallazo.app.android.network.response.AccountResponse;

import rx.Subscriber;

class WithdrawInfoSubscriber extends Subscriber<AccountResponse> {

  final WithdrawInfoViewModel viewModel;

  WithdrawInfoSubscriber(WithdrawInfoViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    viewModel.handleLoadError(e);
  }

  @Override public void onNext(AccountResponse accountResponse) {
    viewModel.onAccountLoaded(accountResponse);
  }
}
