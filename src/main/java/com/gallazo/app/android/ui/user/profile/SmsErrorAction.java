/*
 * Routes an error from RegisterInputViewModel's SMS send request to its handleSmsError, casting
 * the received object to Throwable. sendSmsCode obtains instances through of().
 */
package com.gallazo.app.android.ui.user.profile;

final class SmsErrorAction implements rx.functions.Action1 {
  private final RegisterInputViewModel viewModel;

  private SmsErrorAction(RegisterInputViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 of(RegisterInputViewModel viewModel) {
    return new SmsErrorAction(viewModel);
  }

  private static rx.functions.Action1 create(RegisterInputViewModel viewModel) {
    return new SmsErrorAction(viewModel);
  }

  @Override
  public void call(Object error) {
    viewModel.handleSmsError((Throwable)error);
  }
}
