package com.gallazo.app.android.ui.user.profile;

/**
 * Turns each tick index into seconds remaining through countdownRemaining. The input must be a
 * Long.
 */
final class CountdownFunc implements rx.d.z {
  private final int seconds;

  private CountdownFunc(int seconds) {
    this.seconds = seconds;
  }

  public static rx.d.z of(int seconds) {
    return new CountdownFunc(seconds);
  }

  private static rx.d.z create(int seconds) {
    return new CountdownFunc(seconds);
  }

  @Override
  public Object call(Object arg0) {
    return RegisterInputViewModel.countdownRemaining(seconds, (Long)arg0);
  }
}
