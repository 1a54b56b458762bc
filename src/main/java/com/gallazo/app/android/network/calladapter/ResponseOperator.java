package com.gallazo.app.android.network.calladapter;

import retrofit2.Response;

import rx.bh;
import rx.ek;

final class ResponseOperator<T> implements bh.g {

    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object o) {
        return this.createSubscriber((ek) o);
    }

    static <R> ResponseOperator<R> instance() {
        // One shared instance serves every type parameter; the class holds no per-type state.
        return (ResponseOperator) INSTANCE;
    }

    private static final ResponseOperator<Object> INSTANCE = new ResponseOperator<>();

    public ek<? super Response<T>> createSubscriber(ek<? super T> child) {
        // child is passed twice: once to the superclass constructor and once as the target for
        // emitted values and errors.
        return new ResponseSubscriber(this, child, child);
    }
}
