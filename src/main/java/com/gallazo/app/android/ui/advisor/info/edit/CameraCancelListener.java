/*
 * Cancel action for the camera rationale dialog. The click does nothing itself; the dialog closes
 * as AlertDialog buttons do.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.content.DialogInterface;

class CameraCancelListener implements DialogInterface.OnClickListener {

    final AdvisorInfoPresenter presenter;

    CameraCancelListener(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
