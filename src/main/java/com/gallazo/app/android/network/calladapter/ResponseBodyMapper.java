package com.gallazo.app.android.network.calladapter;

import retrofit2.Response;

import rx.d.z;

/**
 * Holds no per-call state, so one shared INSTANCE serves every mapping.
 */
final class ResponseBodyMapper implements z {

  private static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

  private ResponseBodyMapper() {
  }

  public static z getInstance() {
    return INSTANCE;
  }

  /**
   * Input must be a Response; anything else throws ClassCastException.
   */
  @Override public Object call(Object t) {
    return Result.success((Response) t);
  }
}
