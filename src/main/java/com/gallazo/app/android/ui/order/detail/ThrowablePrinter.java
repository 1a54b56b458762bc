/*
 * Single shared action that casts its argument to Throwable and prints the stack trace; any other
 * argument type fails the cast.
 */
package com.gallazo.app.android.ui.order.detail;

final class ThrowablePrinter implements rx.functions.Action1 {
    private static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    private ThrowablePrinter() {
    }

    public static rx.functions.Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
