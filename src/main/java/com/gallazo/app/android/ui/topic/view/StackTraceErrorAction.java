package com.gallazo.app.android.ui.topic.view;

import rx.d.c_2;

/**
 * One shared stateless instance. Each received value must be a Throwable, and it is printed, never
 * rethrown.
 */
final class StackTraceErrorAction implements c_2 {

  private static final StackTraceErrorAction INSTANCE = new StackTraceErrorAction();

  private StackTraceErrorAction() {
  }

  public static c_2 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
