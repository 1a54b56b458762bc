/*
 * Negative button of the permission settings dialog; the click does nothing, so the dialog closes
 * and no permission is requested.
 */
package com.gallazo.app.android.ui.user.profile;

import android.content.DialogInterface;

class PermissionSettingsCancelListener implements DialogInterface.OnClickListener {
    final UserInfoPresenter presenter;

    PermissionSettingsCancelListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
