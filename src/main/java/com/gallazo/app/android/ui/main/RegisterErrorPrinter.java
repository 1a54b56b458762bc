/*
 * Stateless singleton Action1 that casts each value it receives to Throwable and prints that
 * throwable's stack trace.
 */
package com.gallazo.app.android.ui.main;

import rx.functions.Action1;

final class RegisterErrorPrinter implements Action1 {
    private static final RegisterErrorPrinter INSTANCE = new RegisterErrorPrinter();

    private RegisterErrorPrinter() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
