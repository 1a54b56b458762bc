/*
 * Adapts each call by letting the delegate build an Observable and converting that Observable to
 * an RxJava Single, while reporting the delegate's response type unchanged.
 */
package com.gallazo.app.android.network.calladapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

import rx.Observable;
import rx.Single;

final class RxCallAdapterWrapper implements CallAdapter {

  final CallAdapter delegate;

  RxCallAdapterWrapper(CallAdapter delegate) {
    this.delegate = delegate;
  }

  @Override public Object adapt(Call call) {
    return toSingle(call);
  }

  @Override
  public Type responseType() {
    return delegate.responseType();
  }

  /**
   * Throws ClassCastException if the delegate's adapt result is not an Observable.
   */
  public <R> Single<?>toSingle(Call<R> call) {

    //noinspection unchecked
    Observable<?> observable = (Observable) delegate.adapt(call);

    // toSingle signals an error if the Observable completes without an item or emits more than
    // one.
    return observable.toSingle();

  }

}
