package com.gallazo.app.android.ui.order.detail;

/**
 * Error sink for the call-availability timer started in the constructor. It only prints the stack
 * trace.
 */
final class LogErrorAction implements rx.d.c_2<Throwable> {
  private LogErrorAction() {
  }

  @Override public void call(Throwable throwable) {
    throwable.printStackTrace();
  }

  private static final LogErrorAction INSTANCE = new LogErrorAction();
  public static rx.d.c_2<Throwable> getInstance() {
    return INSTANCE;
  }
}
