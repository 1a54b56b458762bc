/*
 * Confirm action for the camera rationale dialog. It requests the camera permission again with
 * 2457, the same value as the presenter's REQUEST_CAMERA_PERMISSION.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class CameraPermissionListener implements DialogInterface.OnClickListener {

    final AdvisorInfoPresenter presenter;

    CameraPermissionListener(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(presenter.activity, new String[]{Manifest.permission.CAMERA}, 2457);
    }
}
