/*
 * Stateless singleton Action1 that casts each value it receives to Throwable and prints that
 * value's stack trace.
 */
package com.gallazo.app.android.ui.main;

import rx.functions.Action1;

final class DefaultErrorPrinter implements Action1 {
    private static final DefaultErrorPrinter INSTANCE = new DefaultErrorPrinter();

    private DefaultErrorPrinter() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * A value that is not a Throwable throws ClassCastException.
     */
    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
