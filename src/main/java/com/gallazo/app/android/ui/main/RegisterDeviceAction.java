/*
 * Wraps MainTabActivity._lambda$registerDevice$65 as an RxJava Action1 bound to one activity,
 * casting each emitted value to DeviceResponse before passing it on.
 */
package com.gallazo.app.android.ui.main;

import com.gallazo.app.android.network.response.DeviceResponse;

import rx.functions.Action1;

final class RegisterDeviceAction implements Action1 {
    private final MainTabActivity activity;

    private RegisterDeviceAction(MainTabActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainTabActivity activity) {
        return new RegisterDeviceAction(activity);
    }

    @Override
    public void call(final Object response) {
        // Any other value type fails here with ClassCastException.
        activity._lambda$registerDevice$65((DeviceResponse) response);
    }
}
