/*
 * Forwards clicks on the confirm button of the presenter's prebuilt dialog to dismissDialog.
 * Instances come only from create, because the constructor is private.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    private final AdvisorInfoPresenter presenter;

    private DismissDialogListener(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.dismissDialog(view);
    }

    public static View.OnClickListener create(AdvisorInfoPresenter presenter) {
        return new DismissDialogListener(presenter);
    }
}
