package com.gallazo.app.android.ui.order.detail;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
final class ErrorPrinter implements rx.d.c_2 {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static rx.d.c_2 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
