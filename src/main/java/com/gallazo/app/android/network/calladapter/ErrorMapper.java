/*
 * Stateless singleton function that turns a Throwable into an error Result.
 */
package com.gallazo.app.android.network.calladapter;

import rx.functions.Func1;

final class ErrorMapper implements Func1 {

  private static final ErrorMapper INSTANCE = new ErrorMapper();

  private ErrorMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  /**
   * The cast throws ClassCastException when the input is not a Throwable.
   */
  @Override public Object call(Object t) {
    return Result.error((Throwable) t);
  }

}
