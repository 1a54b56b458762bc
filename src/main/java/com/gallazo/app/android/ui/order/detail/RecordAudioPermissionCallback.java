package com.gallazo.app.android.ui.order.detail;

import android.Manifest;

/**
 * permissionGranted() starts recording. permissionRefused() shows a toast, then opens app settings
 * only when Nammu.shouldShowRequestPermissionRationale returns false for RECORD_AUDIO.
 */
class RecordAudioPermissionCallback implements pl.tajchert.nammu.PermissionCallback {
    
    final CreateOrderPresenter owner;

    RecordAudioPermissionCallback(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void permissionGranted() {
        owner.startRecording();
    }

    @Override
    public void permissionRefused() {
        owner.showToast("需要录音权限");
        if (!pl.tajchert.nammu.Nammu.shouldShowRequestPermissionRationale(owner.activity, Manifest.permission.RECORD_AUDIO)) {
            owner.openAppSettings();
        }
    }
}
