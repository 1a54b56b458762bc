package com.gallazo.app.android.ui.main.me;

import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;

import rx.bh;
import rx.ek;

class TokenFetcher implements bh.f {
    final MainTabPresenter presenter;

    TokenFetcher(MainTabPresenter mainTabPresenter) {
        presenter = mainTabPresenter;
    }

    @Override
    public void call(Object subscriber) {
        emitToken((ek) subscriber);
    }

    public void emitToken(ek<? super String> subscriber) {
        String xGToken = XGPushConfig.getToken(presenter.activity);
        // An empty token ends the stream with an error instead of a value, so no registration
        // request follows.
        if (TextUtils.isEmpty(xGToken)) {
            subscriber.a(new NullPointerException("Not XG Token"));
            return;
        }
        subscriber.a(xGToken);
        subscriber.m_();
    }
}
