/*
 * Maps each interval tick to remaining seconds through PhoneAuthViewModel.countdownRemaining,
 * passing the starting seconds fixed at creation and the tick as a Long.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Func1;

final class CountdownMapper implements Func1 {
  private final int seconds;

  private CountdownMapper(int seconds) {
    this.seconds = seconds;
  }

  public static Func1 create(int seconds) {
    return new CountdownMapper(seconds);
  }

  private static Func1 createInternal(int seconds) {
    return new CountdownMapper(seconds);
  }

  @Override
  public Object call(Object tick) {
    return PhoneAuthViewModel.countdownRemaining(seconds, (Long) tick);
  }
}
