/*
 * Stateless singleton Action1 that casts every value to Throwable and prints its stack trace, so
 * one instance serves all callers.
 */
package com.gallazo.app.android.ui.main;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
