package com.gallazo.app.android.ui.settings.feedback;

import android.Manifest;

import d.a.a.b_2;
import d.a.a.c_2;

class RecordPermissionCallback implements c_2 {
    final FeedbackAudioPresenter presenter;

    RecordPermissionCallback(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }
    public void a() {
        presenter.startRecording();
    }

    public void b() {
        presenter.showToast("需要录音权限");
        boolean hasPerm = b_2.b(presenter.activity, Manifest.permission.RECORD_AUDIO);
        if(!hasPerm) presenter.openAppSettings();
    }
}
