/*
 * Cancel action for the storage rationale dialog. The click does nothing beyond the dialog
 * closing.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final AdvisorInfoPresenter presenter;

    CancelDialogListener(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
