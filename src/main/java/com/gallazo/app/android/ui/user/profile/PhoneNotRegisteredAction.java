/*
 * Wraps a PhoneAuthViewModel in an Rx Action1 built through create; each value it receives is cast
 * and passed to the view model's handler for an unregistered phone.
 */
package com.gallazo.app.android.ui.user.profile;

import com.gallazo.app.android.network.response.AuthResponse;

import rx.functions.Action1;

/**
 * Adapts an untyped Action1 to onPhoneNotRegistered. The value must be an AuthResponse.
 */
final class PhoneNotRegisteredAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private PhoneNotRegisteredAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new PhoneNotRegisteredAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new PhoneNotRegisteredAction(viewModel);
  }

  @Override
  public void call(Object response) {
    // A value of another type throws ClassCastException here; null passes the cast and reaches the
    // handler.
    viewModel.onPhoneNotRegistered((AuthResponse) response);
  }
}
