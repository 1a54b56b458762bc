/*
 * Forwards a successful SMS send from RegisterInputViewModel.sendSmsCode to onSmsSent. The emitted
 * value is cast to Void and not used, so the call alone signals success.
 */
package com.gallazo.app.android.ui.user.profile;

final class SmsSentAction implements rx.functions.Action1 {
  private final RegisterInputViewModel viewModel;

  private SmsSentAction(RegisterInputViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 of(RegisterInputViewModel viewModel) {
    return new SmsSentAction(viewModel);
  }

  private static rx.functions.Action1 create(RegisterInputViewModel viewModel) {
    return new SmsSentAction(viewModel);
  }

  @Override
  public void call(Object result) {
    viewModel.onSmsSent((Void)result);
  }
}
