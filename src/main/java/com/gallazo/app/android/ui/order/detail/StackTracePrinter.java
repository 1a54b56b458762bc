/*
 * Shared stateless RxJava error callback that casts each emitted error to Throwable and prints its
 * stack trace to standard error.
 */
package com.gallazo.app.android.ui.order.detail;

final class StackTracePrinter implements rx.functions.Action1 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() { }

    public static rx.functions.Action1 getInstance() {
        return StackTracePrinter.INSTANCE;
    }

    @java.lang.Override
    public void call(java.lang.Object error) {
        ((java.lang.Throwable) error).printStackTrace();
    }
}
