/*
 * Shared stateless Rx error callback that prints the stack trace of what it receives.
 */
package com.gallazo.app.android.ui.main.home.cards;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {

  private static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  /**
   * The argument is cast to Throwable, the kind of value Rx error callbacks receive.
   */
  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
