/*
 * Positive button of the storage rationale dialog: it asks the system again for
 * WRITE_EXTERNAL_STORAGE with request code 2456, which
 * UserInfoPresenter.onRequestPermissionsResult matches as REQUEST_STORAGE_PERMISSION.
 */
package com.gallazo.app.android.ui.user.profile;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    final UserInfoPresenter presenter;

    StoragePermissionClickListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(presenter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2456);
    }
}
