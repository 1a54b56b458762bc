package com.gallazo.app.android.ui.main;

import android.widget.Toast;

/**
 * On permissionGranted() the third-party platform is initialised. On permissionRefused() the user
 * is told to set the permission and is sent to app settings.
 */
class ThirdPartyPermissionCallback implements pl.tajchert.nammu.PermissionCallback {
    final MainTabActivity activity;

    ThirdPartyPermissionCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        activity.initThirdpartyPlatform();
    }

    @Override
    public void permissionRefused() {

        // Shows a short toast before opening settings, so the user sees why the screen changed.
        Toast.makeText(activity, "请设置权限", Toast.LENGTH_SHORT).show();
        activity.showAppSettings();
    }
}
