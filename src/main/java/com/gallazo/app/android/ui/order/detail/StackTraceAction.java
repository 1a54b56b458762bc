/*
 * Rx action whose call prints the stack trace of the Throwable passed in; one stateless instance
 * is reused by every getInstance caller.
 */
package com.gallazo.app.android.ui.order.detail;


final class StackTraceAction implements rx.functions.Action1 {
    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable)object).printStackTrace();
    }
}
