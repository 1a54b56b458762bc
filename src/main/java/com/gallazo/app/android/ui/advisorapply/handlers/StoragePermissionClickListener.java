/*
 * Dialog click listener that asks the system, from the model's activity, for
 * WRITE_EXTERNAL_STORAGE with request code 2456; the grant or denial comes back through that
 * activity's permission result callback.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionClickListener implements DialogInterface.OnClickListener {

    final AdvisorApplyModel model;

    StoragePermissionClickListener(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.requestPermissions(model.activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2456
        );
    }

}
