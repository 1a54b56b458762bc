package com.gallazo.app.android.ui.main.me;

import java.lang.invoke.LambdaForm$Hidden;

import rx.d.c_2;

/**
 * Error callback for the device update request. It prints the stack trace only, with no
 * user-facing handling.
 */
final class ErrorTracePrinter implements c_2 {
    private static final ErrorTracePrinter INSTANCE = new ErrorTracePrinter();
    
    private ErrorTracePrinter() {
        super();
    }
    
    public static c_2 instance() {
        return INSTANCE;
    }
    
    @Override
    @LambdaForm$Hidden
    public void call(Object throwable) {
        ((Throwable)throwable).printStackTrace();
    }
}
