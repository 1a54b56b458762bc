/*
 * Adapter that hands the input screen's result back to FeedbackAudioPresenter.onInputResult with
 * the confirmation flag and text unchanged. A new instance is created for each dialog, so each
 * holds its own presenter reference.
 */
package com.gallazo.app.android.ui.settings.feedback;

import com.gallazo.app.android.ui.common.activity.InputActivity;

final class InputResultListener implements InputActivity.ResultCallback {
    private final FeedbackAudioPresenter presenter;

    private InputResultListener(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }

    public static InputActivity.ResultCallback create(FeedbackAudioPresenter presenter) {
        return new InputResultListener(presenter);
    }

    private static InputActivity.ResultCallback wrap(FeedbackAudioPresenter feedbackAudioPresenter) {
        return new InputResultListener(feedbackAudioPresenter);
    }

    @Override
    public void onResult(boolean ok, String value) {
        this.presenter.onInputResult(ok, value);
    }
}
