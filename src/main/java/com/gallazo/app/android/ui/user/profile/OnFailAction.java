package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

/**
 * Adapts an untyped Action1 to the view model's auth error handler. The value must be a
 * Throwable.
 */
final class OnFailAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private OnFailAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new OnFailAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new OnFailAction(viewModel);
  }

  @Override
  public void call(Object error) {
    viewModel.handleAuthError((Throwable) error);
  }
}
