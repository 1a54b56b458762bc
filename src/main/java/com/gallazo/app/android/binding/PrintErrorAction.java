/*
 * Shared stateless Rx error callback: its single instance casts what it receives to Throwable and
 * prints the stack trace.
 */
package com.gallazo.app.android.binding;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {
    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
