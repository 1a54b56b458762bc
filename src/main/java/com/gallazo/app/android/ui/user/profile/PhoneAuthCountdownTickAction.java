/*
 * Receives countdown ticks for PhoneAuthViewModel: each emitted value is cast to Integer and
 * forwarded to onCountdownTick, so a non-Integer emission fails with ClassCastException.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class PhoneAuthCountdownTickAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private PhoneAuthCountdownTickAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new PhoneAuthCountdownTickAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new PhoneAuthCountdownTickAction(viewModel);
  }

  @Override
  public void call(Object i) {
    viewModel.onCountdownTick((Integer) i);
  }
}
