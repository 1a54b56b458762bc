package com.gallazo.app.android.ui.order.detail;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Behaves like StackTraceAction: it prints the stack trace and nothing else.
 */
final class ErrorLogAction implements rx.d.c_2 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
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
