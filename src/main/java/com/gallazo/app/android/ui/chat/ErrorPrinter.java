/*
 * Shared singleton RxJava error action that casts each value to Throwable and prints its stack
 * trace.
 */
package com.gallazo.app.android.ui.chat;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
  private static final ErrorPrinter instance = new ErrorPrinter();

  public static Action1 getInstance() {
    return instance;
  }

  private ErrorPrinter() {
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
