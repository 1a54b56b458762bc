package com.gallazo.app.android.ui.advisorapply.handlers;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final AdvisorApplyModel activity;

    DismissClickListener(AdvisorApplyModel activity) {
        this.activity = activity;
    }

    /**
     * Does nothing; the dialog button dismisses the dialog by itself.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
