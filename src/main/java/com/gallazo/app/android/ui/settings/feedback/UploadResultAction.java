/*
 * Success callback for the audio upload. It casts the emitted value to Uploader.UploadResult and
 * passes it to onUploadResult, which either submits the returned URL with the phone number as
 * feedback or shows the error in a toast.
 */
package com.gallazo.app.android.ui.settings.feedback;

import com.gallazo.app.android.util.Uploader;

import rx.functions.Action1;

final class UploadResultAction implements Action1 {
    private final FeedbackAudioPresenter presenter;

    private UploadResultAction(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FeedbackAudioPresenter presenter) {
        return new UploadResultAction(presenter);
    }

    private static Action1 wrap(FeedbackAudioPresenter feedbackAudioPresenter) {
        return new UploadResultAction(feedbackAudioPresenter);
    }

    @Override
    public void call(Object result) {
        this.presenter.onUploadResult((Uploader.UploadResult) result);
    }
}
