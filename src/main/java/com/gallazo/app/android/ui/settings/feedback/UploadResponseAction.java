/*
 * Success callback for the feedback API request. It casts the emitted value to a raw Retrofit
 * Response and passes it to onFeedbackResponse, which shows a toast and closes the screen on a
 * successful status, or shows a failure toast otherwise.
 */
package com.gallazo.app.android.ui.settings.feedback;

import retrofit2.Response;
import rx.functions.Action1;

final class UploadResponseAction implements Action1 {
    private final FeedbackAudioPresenter presenter;

    private UploadResponseAction(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FeedbackAudioPresenter presenter) {
        return new UploadResponseAction(presenter);
    }

    private static Action1 wrap(FeedbackAudioPresenter feedbackAudioPresenter) {
        return new UploadResponseAction(feedbackAudioPresenter);
    }

    @Override
    public void call(Object result) {
        this.presenter.onFeedbackResponse((Response) result);
    }
}
