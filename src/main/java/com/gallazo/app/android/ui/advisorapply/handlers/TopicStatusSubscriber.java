/*
 * Handles one upload result: only a non-null, successful result changes the avatar.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import com.gallazo.app.android.util.Uploader;

import rx.Subscriber;

class TopicStatusSubscriber extends Subscriber<Uploader.UploadResult> {

    final AdvisorApplyModel model;

    TopicStatusSubscriber(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        model.handleError(throwable);
    }

    @Override
    public void onNext(Uploader.UploadResult result) {
        if (result != null && result.success) {
            // The background is cleared before setting avatarField to the uploaded URL; a failed
            // or null result leaves both untouched.
            model.avatarView.setBackground(null);
            model.avatarField.set(result.url);
        }
    }
}
