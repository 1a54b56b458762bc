/*
 * On click, opens UserRegInputActivity for a result, so the outcome returns to UserAuthActivity's
 * result handling under request code 4097.
 */
package com.gallazo.app.android.ui.user.view;

import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.widget.BaseClickListener;

class UserAuthRegisterClickListener extends BaseClickListener {
    final UserAuthActivity activity;

    UserAuthRegisterClickListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onViewClick(View v) {
        activity.startActivityForResult(new Intent(activity, UserRegInputActivity.class), 4097);
    }
}
