/*
 * Shared, stateless error callback that prints the stack trace of any error from the presenter's
 * one-second call-availability timer.
 */
package com.gallazo.app.android.ui.order.detail;

final class LogErrorAction implements rx.functions.Action1<Throwable> {
  private LogErrorAction() {
  }

  @Override public void call(Throwable throwable) {
    throwable.printStackTrace();
  }

  private static final LogErrorAction INSTANCE = new LogErrorAction();
  public static rx.functions.Action1<Throwable> getInstance() {
    return INSTANCE;
  }
}
