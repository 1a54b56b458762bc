package com.gallazo.app.android.network.calladapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import rx.cx;
import rx.el;

/**
 * Adapts a Retrofit {@link Call} into an {@code rx.b_2} that executes the call on subscribe
 * and completes when the response is successful.
 */
final class RxCallAdapterFactory {
    /**
     * scheduler may be null; see toObservable.
     */
    static CallAdapter<rx.b_2> create(cx scheduler) {
        return new RxCallAdapter(scheduler);
    }

    static class RxCallAdapter implements CallAdapter<rx.b_2> {
        @Override
        public <R> rx.b_2 adapt(Call<R> call) {
            return toObservable(call);
        }

        private final cx scheduler;

        RxCallAdapter(cx scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Type responseType() {
            // Void means the response body is never converted; only the status decides the
            // outcome.
            return Void.class;
        }

        public rx.b_2 toObservable(Call call) {
            rx.b_2 completable = rx.b_2.a(new CallOnSubscribe(call));
            // With a null scheduler the completable is returned as created, so execute() blocks
            // whichever thread subscribes.
            return scheduler != null ? completable.b(scheduler) : completable;
        }
    }

    static final class CallOnSubscribe implements rx.b_2.a_2 {
        private final Call call;

        CallOnSubscribe(Call call) {
            this.call = call;
        }

        @Override
        public void call(Object o) {
            subscribe((rx.b_2.c_2) o);
        }

        public void subscribe(rx.b_2.c_2 subscriber) {
            // Since Call is a one-shot type, clone it for each new subscriber.
            Call c = this.call.clone();
            // The canceller is registered before execute() so an unsubscribe during the blocking
            // call cancels this clone.
            el subscription = rx.k.g.a(new CallCanceller(this, c));
            subscriber.a(subscription);
            try {
                Response response = c.execute();
                // After unsubscribe, no terminal event is delivered, for either success or
                // failure.
                if (!subscription.isUnsubscribed()) {
                    if (response.isSuccessful()) {
                        subscriber.b();
                    } else {
                        // Any status outside 2xx ends the stream with an HttpException carrying
                        // the response.
                        subscriber.a(new HttpException(response));
                    }
                }
            } catch (Throwable t) {
                rx.c.b_2.b(t);
                if (!subscription.isUnsubscribed()) {
                    subscriber.a(t);
                }
            }
        }
    }
}
