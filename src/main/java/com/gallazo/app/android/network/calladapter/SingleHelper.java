package com.gallazo.app.android.network.calladapter;

import retrofit2.CallAdapter;

import rx.Observable;
import rx.Single;

/**
 * Wraps an observable call adapter so that it produces a single instead.
 */
final class SingleHelper {

  /**
   * Builds a new wrapper on every call; nothing is cached.
   */
  static CallAdapter<Single<?>> wrap(CallAdapter<Observable<?>> adapter) {
    return new RxCallAdapterWrapper(adapter);
  }

}
