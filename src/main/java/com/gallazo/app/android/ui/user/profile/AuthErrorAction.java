/*
 * Adapts an RxJava error callback to PhoneAuthViewModel: each emitted error is cast to Throwable
 * and passed to handleAuthError on the view model fixed at construction.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class AuthErrorAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private AuthErrorAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new AuthErrorAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new AuthErrorAction(viewModel);
  }

  @Override
  public void call(Object error) {
    viewModel.handleAuthError((Throwable) error);
  }
}
