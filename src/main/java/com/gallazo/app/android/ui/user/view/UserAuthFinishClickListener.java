/*
 * Closes UserAuthActivity when the bound view is clicked; the click reaches it through
 * BaseClickListener.onViewClick.
 */
package com.gallazo.app.android.ui.user.view;

import android.view.View;

import com.gallazo.app.android.widget.BaseClickListener;

class UserAuthFinishClickListener extends BaseClickListener {
    final UserAuthActivity activity;

    UserAuthFinishClickListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onViewClick(View v) {
        activity.finish();
    }
}
