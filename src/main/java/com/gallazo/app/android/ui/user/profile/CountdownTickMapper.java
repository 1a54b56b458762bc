/*
 * Turns each Long interval tick in CaptchaPresenter.startCountdown into remaining seconds through
 * remainingSeconds; with start 30, ticks 0, 1, 2 become 30, 29, 28.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Func1;

final class CountdownTickMapper implements Func1 {
  private final int seconds;

  private CountdownTickMapper(int seconds) {
    this.seconds = seconds;
  }

  public static Func1 create(int seconds) {
    return new CountdownTickMapper(seconds);
  }

  private static Func1 createInternal(int seconds) {
    return new CountdownTickMapper(seconds);
  }

  @Override
  public Object call(Object tick) {
    return CaptchaPresenter.remainingSeconds(seconds, (Long) tick);
  }
}
