package com.gallazo.app.android.ui.order.detail;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds no state, so one instance is shared. It only prints the Throwable's stack trace.
 */
final class StackTraceAction implements rx.d.c_2 {
    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static rx.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        ((Throwable)object).printStackTrace();
    }
}
