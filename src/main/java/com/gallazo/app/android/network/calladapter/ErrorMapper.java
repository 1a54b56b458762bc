package com.gallazo.app.android.network.calladapter;

import rx.d.z;

/**
 * Holds no per-call state, so one shared INSTANCE is enough.
 */
final class ErrorMapper implements z {

  private static final ErrorMapper INSTANCE = new ErrorMapper();

  private ErrorMapper() {
  }

  public static z getInstance() {
    return INSTANCE;
  }

  /**
   * Input must be a Throwable; anything else throws ClassCastException.
   */
  @Override public Object call(Object t) {
    return Result.error((Throwable) t);
  }

}
