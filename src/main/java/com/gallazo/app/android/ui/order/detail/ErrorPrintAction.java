package com.gallazo.app.android.ui.order.detail;

/**
 * Error sink for the playback timer. It only prints the stack trace.
 */
final class ErrorPrintAction implements rx.d.c_2<Throwable> {
  private ErrorPrintAction() {
  }

  @Override public void call(Throwable error) {
    error.printStackTrace();
  }

  private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();
  public static rx.d.c_2<Throwable> getInstance() {
    return INSTANCE;
  }
}
