/*
 * Maps each tick index from the one-second interval in RegisterInputViewModel.startCountdown to
 * the seconds still left. For example, with seconds 30, tick 4 gives 26.
 */
package com.gallazo.app.android.ui.user.profile;

final class CountdownFunc implements rx.functions.Func1 {
  private final int seconds;

  private CountdownFunc(int seconds) {
    this.seconds = seconds;
  }

  public static rx.functions.Func1 of(int seconds) {
    return new CountdownFunc(seconds);
  }

  private static rx.functions.Func1 create(int seconds) {
    return new CountdownFunc(seconds);
  }

  @Override
  public Object call(Object tick) {
    return RegisterInputViewModel.countdownRemaining(seconds, (Long)tick);
  }
}
