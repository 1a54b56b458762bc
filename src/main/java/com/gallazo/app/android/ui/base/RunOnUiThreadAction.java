/*
 * RxJava action holding a Runnable; each emitted value is cast to Long and passed with the
 * Runnable to AbstractActivity._lambda$runOnUiThread$12.
 */
package com.gallazo.app.android.ui.base;

import rx.functions.Action1;

final class RunOnUiThreadAction implements Action1 {
  private final Runnable runnable;

  private RunOnUiThreadAction(Runnable runnable) {
    this.runnable = runnable;
  }

  private static Action1 wrap(Runnable runnable) {
    return new RunOnUiThreadAction(runnable);
  }

  @Override
  public void call(Object o) {
    // A value that is not a Long throws ClassCastException.
    AbstractActivity._lambda$runOnUiThread$12(runnable, (Long) o);
  }

  public static Action1 create(Runnable runnable) {
    return new RunOnUiThreadAction(runnable);
  }
}
