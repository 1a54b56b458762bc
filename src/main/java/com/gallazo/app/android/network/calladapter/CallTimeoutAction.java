package com.gallazo.app.android.network.calladapter;

import retrofit2.Call;

import rx.bh;
import rx.ek;

class CallTimeoutAction implements bh.f {

  final RxCallAdapterFactory2.ServiceContext service;
  final Call               call;

  CallTimeoutAction(RxCallAdapterFactory2.ServiceContext service, Call call) {
    this.service = service;
    this.call = call;
  }

  /**
   * Input must be an ek; anything else throws ClassCastException.
   */
  @Override public void call(Object o) {
    cancelOnTimeout(((ek) o));
  }

  /**
   * The call is cancelled first, so the request stops even when the subscriber is no longer
   * listening.
   */
  public void cancelOnTimeout(ek subscriber) {
    if (!call.isCanceled()) call.cancel();
    // a(...) is skipped when isUnsubscribed() reports true.
    if (!subscriber.isUnsubscribed()) {
      subscriber.a(new CallTimeoutException("Rx Call Timeout"));
    }
  }
}
