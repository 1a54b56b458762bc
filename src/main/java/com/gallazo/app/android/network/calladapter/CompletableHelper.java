/*
 * Adapts a Retrofit call into an RxJava 1 Completable that reports only success or failure. create
 * builds a CompletableCallAdapter, whose adapt wraps the call in a CallOnSubscribe. Each
 * subscription clones the call and hands the subscriber a Subscription whose unsubscribe cancels
 * that clone through CallCanceller. It then executes the clone synchronously. A 2xx status
 * completes, any other status errors with HttpException, and a thrown failure becomes the error.
 */
package com.gallazo.app.android.network.calladapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import rx.Scheduler;
import rx.Subscription;

/**
 * Adapts a Retrofit {@link Call} into an {@code rx.Completable} that executes the call on subscribe
 * and completes when the response is successful.
 */
final class CompletableHelper {
    /**
     * scheduler may be null; see toCompletable.
     */
    static CallAdapter<rx.Completable> create(Scheduler scheduler) {
        return new CompletableCallAdapter(scheduler);
    }

    static class CompletableCallAdapter implements CallAdapter<rx.Completable> {
        @Override
        public <R> rx.Completable adapt(Call<R> call) {
            return toCompletable(call);
        }

        private final Scheduler scheduler;

        CompletableCallAdapter(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Type responseType() {
            // Void asks Retrofit for no body type, so the outcome depends only on the status code.
            return Void.class;
        }

        public rx.Completable toCompletable(Call call) {
            rx.Completable completable = rx.Completable.create(new CallOnSubscribe(call));
            // With a null scheduler the blocking execute runs on the subscribing thread.
            // RxCallAdapterFactory passes Schedulers.io().
            return scheduler != null ? completable.subscribeOn(scheduler) : completable;
        }
    }

    static final class CallOnSubscribe implements rx.Completable.CompletableOnSubscribe {
        private final Call call;

        CallOnSubscribe(Call call) {
            this.call = call;
        }

        @Override
        public void call(rx.Completable.CompletableSubscriber o) {
            subscribe(o);
        }

        public void subscribe(rx.Completable.CompletableSubscriber subscriber) {
            // Since Call is a one-shot type, clone it for each new subscriber.
            Call c = this.call.clone();
            Subscription subscription = rx.subscriptions.Subscriptions.create(new CallCanceller(this, c));
            // The Subscription is handed over before execute so the subscriber can cancel the
            // request while execute blocks.
            subscriber.onSubscribe(subscription);
            try {
                Response response = c.execute();
                // Once the subscriber has unsubscribed, no terminal event is sent, even though a
                // response arrived.
                if (!subscription.isUnsubscribed()) {
                    if (response.isSuccessful()) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new HttpException(response));
                    }
                }
            } catch (Throwable t) {
                // Fatal errors are rethrown rather than delivered. Any other throwable goes to
                // onError unless the subscriber has left.
                rx.exceptions.Exceptions.throwIfFatal(t);
                if (!subscription.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }
        }
    }
}
