/*
 * Hands every click on the bound view to UserRegInputActivity.handleNavClick, so the activity
 * decides what the click does. Instances are made through the static factory.
 */
package com.gallazo.app.android.ui.user.view;

import android.view.View;

final class UserRegInputNavClickListener implements View.OnClickListener {
    private final UserRegInputActivity activity;

    private UserRegInputNavClickListener(UserRegInputActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(UserRegInputActivity activity) {
        return new UserRegInputNavClickListener(activity);
    }

    private static View.OnClickListener from(UserRegInputActivity activity) {
        return new UserRegInputNavClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.handleNavClick(v);
    }
}
