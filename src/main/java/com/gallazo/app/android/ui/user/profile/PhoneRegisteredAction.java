/*
 * Success callback that forwards each emitted value to PhoneAuthViewModel.onPhoneRegistered as an
 * AuthResponse; the cast needs the upstream to emit AuthResponse objects or it throws
 * ClassCastException.
 */
package com.gallazo.app.android.ui.user.profile;

import com.gallazo.app.android.network.response.AuthResponse;

import rx.functions.Action1;

final class PhoneRegisteredAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private PhoneRegisteredAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new PhoneRegisteredAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new PhoneRegisteredAction(viewModel);
  }

  @Override
  public void call(Object response) {
    viewModel.onPhoneRegistered((AuthResponse) response);
  }
}
