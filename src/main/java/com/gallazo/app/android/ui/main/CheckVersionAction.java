/*
 * Adapts MainTabActivity._lambda$checkVersionUpdate$59 to an RxJava Action1 bound to one activity,
 * casting each emitted value to CheckVerResponse before handing it over.
 */
package com.gallazo.app.android.ui.main;

import com.gallazo.app.android.network.response.CheckVerResponse;

import rx.functions.Action1;

final class CheckVersionAction implements Action1 {
    private final MainTabActivity activity;

    private CheckVersionAction(MainTabActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainTabActivity activity) {
        return new CheckVersionAction(activity);
    }

    @Override
    public void call(final Object response) {
        // Any value that is not a CheckVerResponse fails here with ClassCastException.
        activity._lambda$checkVersionUpdate$59((CheckVerResponse) response);
    }
}
