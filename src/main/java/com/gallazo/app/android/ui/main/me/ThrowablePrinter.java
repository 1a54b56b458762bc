/*
 * Stateless singleton error callback for the device registration chain. It casts its argument to
 * Throwable and prints the stack trace, including the empty-token failure raised by TokenFetcher.
 */
package com.gallazo.app.android.ui.main.me;


import rx.functions.Action1;

final class ThrowablePrinter implements Action1 {
    private static final ThrowablePrinter INSTANCE = new ThrowablePrinter();
    
    private ThrowablePrinter() {
    }
    
    public static Action1 instance() {
        return INSTANCE;
    }
    
    @Override
    public void call(Object throwable) {
        ((Throwable)throwable).printStackTrace();
    }
}
