package com.gallazo.app.android.network.calladapter;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

class CallTimeoutFallback implements Observable.OnSubscribe {

  final RxCallAdapterFactory.ResultCallAdapter adapter;
  final Call                  call;

  CallTimeoutFallback(RxCallAdapterFactory.ResultCallAdapter adapter, Call call) {
    this.adapter = adapter;
    this.call = call;
  }

  /**
   * Input must be a Subscriber; anything else throws ClassCastException.
   */
  @Override public void call(Object o) {
    cancelOnTimeout(((Subscriber) o));
  }

  /**
   * The call is cancelled first, so the request stops even when the subscriber is no longer
   * listening.
   */
  public void cancelOnTimeout(Subscriber subscriber) {
    if (!call.isCanceled()) call.cancel();
    // onError(...) is skipped when isUnsubscribed() reports true.
    if (!subscriber.isUnsubscribed()) {
      subscriber.onError(new CallTimeoutException("Rx Call Timeout"));
    }
  }
}
