/*
 * Singleton upload progress handler passed to Uploader.uploadAudio; it forwards the key and
 * percent to FeedbackAudioPresenter's static onUploadProgress, which only logs them.
 */
package com.gallazo.app.android.ui.settings.feedback;

import com.qiniu.android.storage.UpProgressHandler;

final class UploadProgressCallback implements UpProgressHandler {
    private static final UploadProgressCallback INSTANCE = new UploadProgressCallback();

    private UploadProgressCallback() {
    }

    public static UpProgressHandler getInstance() {
        return INSTANCE;
    }


    @Override
    public void progress(String s, double percent) {
        FeedbackAudioPresenter.onUploadProgress(s, percent);
    }
}
