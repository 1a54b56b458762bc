/*
 * Dialog button listener whose click does nothing itself; the dialog still closes through the
 * platform's default button handling.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {


    final AdvisorApplyModel model;

    CancelClickListener(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}
