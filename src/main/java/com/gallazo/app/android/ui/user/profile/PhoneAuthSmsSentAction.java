/*
 * Success callback for a PhoneAuthViewModel SMS request: the emitted value is cast to Void, which
 * can only be null, and passed to onSmsSent.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class PhoneAuthSmsSentAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private PhoneAuthSmsSentAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new PhoneAuthSmsSentAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new PhoneAuthSmsSentAction(viewModel);
  }

  @Override
  public void call(Object v) {
    viewModel.onSmsSent((Void) v);
  }
}
