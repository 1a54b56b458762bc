/*
 * One shared, stateless error handler that prints each Throwable it receives to standard error.
 */
package com.gallazo.app.android.ui.topic.view;

import rx.functions.Action1;

final class StackTraceErrorAction implements Action1 {

  private static final StackTraceErrorAction INSTANCE = new StackTraceErrorAction();

  private StackTraceErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  /**
   * Non-Throwable input throws ClassCastException.
   */
  @Override public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
