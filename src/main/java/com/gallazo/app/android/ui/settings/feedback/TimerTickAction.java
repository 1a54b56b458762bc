/*
 * Rx subscriber for the one-second recording timer started in startRecording. Each tick, counted
 * from 0, is cast to Long and passed to onRecordTick, which shows tick plus one as the seconds
 * elapsed.
 */
package com.gallazo.app.android.ui.settings.feedback;

import rx.functions.Action1;

final class TimerTickAction implements Action1 {
    private final FeedbackAudioPresenter presenter;

    private TimerTickAction(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FeedbackAudioPresenter presenter) {
        return new TimerTickAction(presenter);
    }

    private static Action1 wrap(FeedbackAudioPresenter feedbackAudioPresenter) {
        return new TimerTickAction(feedbackAudioPresenter);
    }

    @Override
    public void call(Object tick) {
        this.presenter.onRecordTick((Long) tick);
    }
}
