package com.gallazo.app.android.ui.advisorapply.handlers;

import com.gallazo.app.android.util.Uploader;

import rx.ek;

class TopicStatusSubscriber extends ek<Uploader.UploadResult> {

    final AdvisorApplyActivity2 activity;

    TopicStatusSubscriber(AdvisorApplyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void m_() {

    }

    @Override
    public void a(Throwable throwable) {
        activity.handleError(throwable);
    }

    @Override
    public void a(Uploader.UploadResult result) {
        // A null or unsuccessful result leaves the avatar as it is; on success the background is
        // cleared and avatarField takes the returned url.
        if (result != null && result.success) {
            activity.avatarView.setBackground(null);
            activity.avatarField.set(result.url);
        }
    }
}
