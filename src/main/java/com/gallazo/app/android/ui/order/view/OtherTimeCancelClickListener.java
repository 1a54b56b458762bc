/*
 * Forwards clicks to OtherTimeListActivity.onCancelClick with the clicked view; construction goes
 * through the static create factory, which returns the instance typed only as
 * View.OnClickListener.
 */
package com.gallazo.app.android.ui.order.view;

import android.view.View;

final class OtherTimeCancelClickListener implements View.OnClickListener {
    private final OtherTimeListActivity activity;

    private OtherTimeCancelClickListener(OtherTimeListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OtherTimeListActivity activity) {
        return new OtherTimeCancelClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onCancelClick(v);
    }
}
