/*
 * Receives the RECORD_AUDIO result requested by startRecording. On a grant it runs startRecording
 * again; on a refusal it shows a toast and, when the system will no longer show a rationale, opens
 * the app settings.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.Manifest;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

class RecordPermissionCallback implements PermissionCallback {
    final FeedbackAudioPresenter presenter;

    RecordPermissionCallback(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }
    public void permissionGranted() {
        presenter.startRecording();
    }

    public void permissionRefused() {
        presenter.showToast("需要录音权限");
        boolean hasPerm = Nammu.shouldShowRequestPermissionRationale(presenter.activity, Manifest.permission.RECORD_AUDIO);
        if(!hasPerm) presenter.openAppSettings();
    }
}
