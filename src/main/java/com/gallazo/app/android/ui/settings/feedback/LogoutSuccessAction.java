/*
 * Shared stateless success callback for the device-deletion request; it casts the emitted value to
 * Void and passes it to LogoutClickListener.onLogoutDone, which does nothing.
 */
package com.gallazo.app.android.ui.settings.feedback;

import rx.functions.Action1;

final class LogoutSuccessAction implements Action1 {
    private static final LogoutSuccessAction INSTANCE = new LogoutSuccessAction();

    private LogoutSuccessAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        LogoutClickListener.onLogoutDone((Void) o);
    }
}
