/*
 * Positive button of the permission settings dialog; it opens this app's system settings page
 * through UserInfoPresenter.openAppSettings2 so the user can grant the denied permissions there.
 */
package com.gallazo.app.android.ui.user.profile;

import android.content.DialogInterface;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    final UserInfoPresenter presenter;

    OpenSettingsClickListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        presenter.openAppSettings2();
    }
}
