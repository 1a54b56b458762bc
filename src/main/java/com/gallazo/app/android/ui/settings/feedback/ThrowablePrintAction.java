/*
 * Shared stateless error callback for the audio upload started in onUploadClick; it casts the
 * error to Throwable and prints its stack trace, with no message to the user.
 */
package com.gallazo.app.android.ui.settings.feedback;

import rx.functions.Action1;

final class ThrowablePrintAction implements Action1 {
    private static final ThrowablePrintAction INSTANCE = new ThrowablePrintAction();

    private ThrowablePrintAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        e.printStackTrace();
    }
}
