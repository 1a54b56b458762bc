/*
 * Operator that turns an Observable of Retrofit responses into one of bodies. call casts the
 * incoming subscriber, and createSubscriber wraps it in a ResponseSubscriber that maps each
 * response to a body or an error.
 */
package com.gallazo.app.android.network.calladapter;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

final class ResponseOperator<T> implements Observable.Operator {

    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object o) {
        return this.createSubscriber((Subscriber) o);
    }

    static <R> ResponseOperator<R> instance() {
        return (ResponseOperator) INSTANCE;
    }

    private static final ResponseOperator<Object> INSTANCE = new ResponseOperator<>();

    public Subscriber<? super Response<T>> createSubscriber(Subscriber<? super T> child) {
        return new ResponseSubscriber(this, child, child);
    }
}
