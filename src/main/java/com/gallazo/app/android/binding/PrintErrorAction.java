package com.gallazo.app.android.binding;

import rx.d.c_2;

/**
 * Holds no state, so one shared instance serves every request. It casts its argument to Throwable.
 */
final class PrintErrorAction implements c_2 {
    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
