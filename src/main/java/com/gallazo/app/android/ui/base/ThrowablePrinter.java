/*
 * Stateless singleton error action that prints the stack trace of each Throwable it receives; a
 * non-Throwable value throws ClassCastException.
 */
package com.gallazo.app.android.ui.base;

import rx.functions.Action1;

final class ThrowablePrinter implements Action1 {
  private static final ThrowablePrinter instance = new ThrowablePrinter();

  public static Action1 getInstance() {
    return instance;
  }

  private ThrowablePrinter() {
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
