/*
 * Success callback for the voice-code request in CaptchaPresenter.sendVoiceCode: the emitted value
 * is cast to Void and handed to onVoiceSent, which records the send and restarts the countdown.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class CountdownStartAction implements Action1 {
  private final CaptchaPresenter presenter;

  private CountdownStartAction(CaptchaPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CaptchaPresenter presenter) {
    return new CountdownStartAction(presenter);
  }

  private static Action1 createInternal(CaptchaPresenter presenter) {
    return new CountdownStartAction(presenter);
  }

  @Override
  public void call(Object v) {
    presenter.onVoiceSent((Void) v);
  }
}
