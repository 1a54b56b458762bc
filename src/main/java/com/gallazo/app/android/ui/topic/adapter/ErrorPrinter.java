package com.gallazo.app.android.ui.topic.adapter;

import rx.functions.Action1;

/** Prints the stack trace of a received error. */
final class ErrorPrinter implements Action1 {
  /**
   * Holds no state, so one shared instance serves every subscription.
   */
  private final static ErrorPrinter INSTANCE = new ErrorPrinter();
  private ErrorPrinter() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object t) {
    ((Throwable) t).printStackTrace();
  }
}
