/*
 * An Observable source that reads the push token XGPushConfig holds for the activity. It emits
 * that token once, or fails when there is none.
 */
package com.gallazo.app.android.ui.main;

import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;

import rx.Observable;
import rx.Subscriber;

class XgTokenEmitter implements Observable.OnSubscribe {
    final MainTabActivity activity;

    XgTokenEmitter(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object subscriber) {
        emitToken((Subscriber) subscriber);
    }

    public void emitToken(Subscriber<? super String> subscriber) {
        String pushToken = XGPushConfig.getToken(activity);
        // A null or empty token ends the stream with onError and no onNext, so later steps never
        // receive an empty token.
        if (TextUtils.isEmpty(pushToken)) {
            subscriber.onError(new NullPointerException("Not XG Token"));
            return;
        }
        // A present token is emitted and the stream then completes, so each subscription yields
        // exactly one value.
        subscriber.onNext(pushToken);
        subscriber.onCompleted();
    }
}
