package com.gallazo.app.android.ui.main.me;

import java.lang.invoke.LambdaForm$Hidden;

import rx.d.c_2;

/**
 * Error callback for the registration chain. It prints the stack trace only, including for a
 * missing push token.
 */
final class ThrowablePrinter implements c_2 {
    private static final ThrowablePrinter INSTANCE = new ThrowablePrinter();
    
    private ThrowablePrinter() {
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
