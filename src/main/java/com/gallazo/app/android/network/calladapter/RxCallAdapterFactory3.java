package com.gallazo.app.android.network.calladapter;

import retrofit2.CallAdapter;

import rx.bh;
import rx.cz;

/**
 * Wraps an observable call adapter so that it produces a single instead.
 */
final class RxCallAdapterFactory3 {

  /**
   * Builds a new wrapper on every call; nothing is cached.
   */
  static CallAdapter<cz<?>> wrap(CallAdapter<bh<?>> adapter) {
    return new RxCallAdapterWrapper(adapter);
  }

}
