/*
 * Dialog click listener that asks the system, from the model's activity, for the CAMERA permission
 * with request code 2457; the outcome arrives in that activity's permission result callback.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class CameraPermissionClickListener implements DialogInterface.OnClickListener {

    final AdvisorApplyModel model;

    CameraPermissionClickListener(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.requestPermissions(model.activity,
                new String[]{Manifest.permission.CAMERA},
                2457
        );
    }

}
