/*
 * Confirm action for the storage rationale dialog. It requests write access to external storage
 * again with 2456, the same value as the presenter's REQUEST_STORAGE_PERMISSION.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionListener implements DialogInterface.OnClickListener {

    final AdvisorInfoPresenter presenter;

    StoragePermissionListener(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(presenter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2456);
    }
}
