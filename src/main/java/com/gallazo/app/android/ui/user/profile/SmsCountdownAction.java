/*
 * Success callback for CaptchaPresenter.sendSmsCode: the emitted Void goes to onSmsSent, which
 * saves the send time, increments attempts and starts a fresh 30-second countdown.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class SmsCountdownAction implements Action1 {
  private final CaptchaPresenter presenter;

  private SmsCountdownAction(CaptchaPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CaptchaPresenter presenter) {
    return new SmsCountdownAction(presenter);
  }

  private static Action1 createInternal(CaptchaPresenter presenter) {
    return new SmsCountdownAction(presenter);
  }

  @Override
  public void call(Object v) {
    presenter.onSmsSent((Void) v);
  }
}
