/*
 * Stateless singleton Action1 that casts each value to Void and forwards it to the static
 * MainTabActivity._lambda$registerDevice$66. It holds no activity.
 */
package com.gallazo.app.android.ui.main;

import rx.functions.Action1;

final class RegisterDoneAction implements Action1 {
    private static final RegisterDoneAction INSTANCE = new RegisterDoneAction();

    private RegisterDoneAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        MainTabActivity._lambda$registerDevice$66((Void) result);
    }
}
