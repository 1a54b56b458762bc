/*
 * Hands every click on the bound view to UserRegInputActivity.handleActionClick, so the activity
 * decides what the click does. Instances are made through the static factory.
 */
package com.gallazo.app.android.ui.user.view;

import android.view.View;

final class UserRegInputActionClickListener implements View.OnClickListener {
    private final UserRegInputActivity activity;

    private UserRegInputActionClickListener(UserRegInputActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(UserRegInputActivity activity) {
        return new UserRegInputActionClickListener(activity);
    }

    private static View.OnClickListener from(UserRegInputActivity activity) {
        return new UserRegInputActionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.handleActionClick(v);
    }
}
