/*
 * Shared, stateless error action: it casts its argument to Throwable and prints the stack trace;
 * the recording timer subscribes with it.
 */
package com.gallazo.app.android.ui.order.detail;

final class ErrorPrinter implements rx.functions.Action1 {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static rx.functions.Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
