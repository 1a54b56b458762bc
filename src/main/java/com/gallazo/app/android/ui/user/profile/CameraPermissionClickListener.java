/*
 * Positive button of the camera rationale dialog: it asks the system for CAMERA again with request
 * code 2457, the value UserInfoPresenter.onRequestPermissionsResult checks as
 * REQUEST_CAMERA_PERMISSION to carry on the avatar flow.
 */
package com.gallazo.app.android.ui.user.profile;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    final UserInfoPresenter presenter;

    CameraPermissionClickListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(presenter.activity, new String[]{Manifest.permission.CAMERA}, 2457);
    }
}
