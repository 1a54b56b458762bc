/*
 * Stateless singleton function that wraps a Retrofit Response in a success Result.
 */
package com.gallazo.app.android.network.calladapter;

import retrofit2.Response;

import rx.functions.Func1;

final class ResponseBodyMapper implements Func1 {

  private static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

  private ResponseBodyMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  /**
   * Any input that is not a Response fails the cast with ClassCastException.
   */
  @Override public Object call(Object t) {
    return Result.success((Response) t);
  }
}
