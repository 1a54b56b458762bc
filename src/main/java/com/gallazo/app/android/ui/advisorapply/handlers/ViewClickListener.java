package com.gallazo.app.android.ui.advisorapply.handlers;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    private final AdvisorApplyModel activity;

    private ViewClickListener(AdvisorApplyModel activity) {
        this.activity = activity;
    }

    /**
     * Factory that returns a plain View.OnClickListener; every click passes the clicked view on to
     * dismissDialog.
     */
    public static View.OnClickListener create(AdvisorApplyModel activity) {
        return new ViewClickListener(activity);
    }
    @Override
    public void onClick(View view) {
        activity.dismissDialog(view);
    }
}
