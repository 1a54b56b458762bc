/*
 * Fallback source for the timeout in RxCallAdapterFactory.ResponseCallAdapter. When no response
 * arrives within TIMEOUT_SECONDS, onTimeout cancels the call passed to adapt, unless it is already
 * cancelled. It then ends a still-subscribed subscriber with CallTimeoutException.
 */
package com.gallazo.app.android.network.calladapter;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

class TimeoutCanceller implements Observable.OnSubscribe {
    final RxCallAdapterFactory.ResponseCallAdapter parent;
    final Call call;

    TimeoutCanceller(RxCallAdapterFactory.ResponseCallAdapter parent, Call call) {
        this.parent = parent;
        this.call = call;
    }

    // Timeout
    @Override
    public void call(Object o) {
        this.onTimeout((Subscriber) o);
    }

    public void onTimeout(Subscriber subscriber) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onError(new CallTimeoutException("Rx Call Timeout"));
        }
    }
}
