/*
 * Hands each editor action from a text field to UserAuthActivity.handleEditorAction and returns
 * that method's boolean result unchanged, so the activity alone decides whether the action counts
 * as consumed. Instances are made through the static factory.
 */
package com.gallazo.app.android.ui.user.view;

import android.view.KeyEvent;
import android.widget.TextView;

final class UserAuthEditorActionListener implements TextView.OnEditorActionListener {
    private final UserAuthActivity activity;

    private UserAuthEditorActionListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener of(UserAuthActivity activity) {
        return new UserAuthEditorActionListener(activity);
    }

    private static TextView.OnEditorActionListener from(UserAuthActivity activity) {
        return new UserAuthEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return activity.handleEditorAction(v, actionId, event);
    }
}
