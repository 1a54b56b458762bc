/*
 * Lets an upload ask whether its RxJava subscriber has gone away, reporting cancellation exactly
 * when the subscriber is unsubscribed.
 */
package com.gallazo.app.android.util;

import com.qiniu.android.storage.UpCancellationSignal;

import rx.Subscriber;

final class CancellationSignal implements UpCancellationSignal {
    private final Subscriber subscriber;

    private CancellationSignal(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static UpCancellationSignal create(Subscriber subscriber) {
        return new CancellationSignal(subscriber);
    }

    @Override
    public boolean isCancelled() {
        // Becomes true once the subscriber unsubscribes and has no separate flag to reset.
        return subscriber.isUnsubscribed();
    }
}
