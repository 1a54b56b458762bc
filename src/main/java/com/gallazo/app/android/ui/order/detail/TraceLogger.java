/*
 * Shared stateless RxJava error callback that casts each error to Throwable and prints its stack
 * trace to standard error.
 */
package com.gallazo.app.android.ui.order.detail;

final class TraceLogger implements rx.functions.Action1 {
    private static final TraceLogger INSTANCE = new TraceLogger();

    private TraceLogger() { }

    public static rx.functions.Action1 getInstance() {
        return TraceLogger.INSTANCE;
    }

    @java.lang.Override
    public void call(java.lang.Object error) {
        ((java.lang.Throwable) error).printStackTrace();
    }
}
