/*
 * Rx action that prints the stack trace of each Throwable it receives; a single stateless instance
 * is shared through getInstance.
 */
package com.gallazo.app.android.ui.order.detail;


final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable)object).printStackTrace();
    }
}
