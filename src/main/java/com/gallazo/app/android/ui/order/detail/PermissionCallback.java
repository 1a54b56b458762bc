package com.gallazo.app.android.ui.order.detail;

import android.Manifest;

/**
 * a() starts recording. b() shows a toast, then opens app settings only when d.a.a.b_2.b returns
 * false for RECORD_AUDIO.
 */
class PermissionCallback implements d.a.a.c_2 {
    
    final CreateOrderPresenter owner;

    PermissionCallback(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.startRecording();
    }

    @Override
    public void b() {
        owner.showToast((CharSequence) "需要录音权限");
        if (!d.a.a.b_2.b(owner.activity, Manifest.permission.RECORD_AUDIO)) {
            owner.openAppSettings();
        }
    }
}
