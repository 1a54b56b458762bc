/*
 * Observable source that emits the push token read from XGPushConfig for the presenter's activity
 * and then completes. An empty or null token fails the stream with a NullPointerException instead,
 * so the following flatMap never sends a registration request.
 */
package com.gallazo.app.android.ui.main.me;

import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;

import rx.Observable;
import rx.Subscriber;

class TokenFetcher implements Observable.OnSubscribe {
    final MainTabPresenter presenter;

    TokenFetcher(MainTabPresenter mainTabPresenter) {
        presenter = mainTabPresenter;
    }

    @Override
    public void call(Object subscriber) {
        emitToken((Subscriber) subscriber);
    }

    public void emitToken(Subscriber<? super String> subscriber) {
        String xGToken = XGPushConfig.getToken(presenter.activity);
        if (TextUtils.isEmpty(xGToken)) {
            subscriber.onError(new NullPointerException("Not XG Token"));
            return;
        }
        subscriber.onNext(xGToken);
        subscriber.onCompleted();

    }
}
