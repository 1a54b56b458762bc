/*
 * Shared, stateless error callback that prints the throwable's stack trace; the confirmation
 * request and the audio progress tick use it.
 */
package com.gallazo.app.android.ui.order.detail;

final class ErrorPrintAction implements rx.functions.Action1<Throwable> {
  private ErrorPrintAction() {
  }

  @Override public void call(Throwable error) {
    error.printStackTrace();
  }

  private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();
  public static rx.functions.Action1<Throwable> getInstance() {
    return INSTANCE;
  }
}
