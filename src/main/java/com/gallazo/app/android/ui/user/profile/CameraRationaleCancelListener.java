/*
 * Negative button of the camera rationale dialog; its click does nothing, so the dialog just
 * closes and the avatar flow stops there.
 */
package com.gallazo.app.android.ui.user.profile;

import android.content.DialogInterface;

class CameraRationaleCancelListener implements DialogInterface.OnClickListener {

    final UserInfoPresenter presenter;

    CameraRationaleCancelListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
