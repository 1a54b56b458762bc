/*
 * Shared stateless Rx error callback for the playback progress ticker; it casts the emitted value
 * to Throwable and prints the stack trace.
 */
package com.gallazo.app.android.ui.settings.feedback;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
