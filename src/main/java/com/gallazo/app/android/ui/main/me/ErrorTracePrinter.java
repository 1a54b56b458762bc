/*
 * Stateless singleton error callback for the device update request. It casts its argument to
 * Throwable and prints the stack trace, with no further handling.
 */
package com.gallazo.app.android.ui.main.me;


import rx.functions.Action1;

final class ErrorTracePrinter implements Action1 {
    private static final ErrorTracePrinter INSTANCE = new ErrorTracePrinter();
    
    private ErrorTracePrinter() {
    }
    
    public static Action1 instance() {
        return INSTANCE;
    }
    
    @Override
    public void call(Object throwable) {
        ((Throwable)throwable).printStackTrace();
    }
}
