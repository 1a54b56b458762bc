/*
 * Rx subscriber for the one-second playback ticker started in startPlayback. It casts each tick to
 * Long and passes it to onPlaybackTick, which moves the seek bar and shows the remaining seconds
 * unless the user is dragging.
 */
package com.gallazo.app.android.ui.settings.feedback;

import rx.functions.Action1;

final class PlaybackProgressAction implements Action1 {
    private final FeedbackAudioPresenter presenter;

    private PlaybackProgressAction(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FeedbackAudioPresenter presenter) {
        return new PlaybackProgressAction(presenter);
    }

    private static Action1 wrap(FeedbackAudioPresenter feedbackAudioPresenter) {
        return new PlaybackProgressAction(feedbackAudioPresenter);
    }

    @Override
    public void call(Object tick) {
        this.presenter.onPlaybackTick((Long) tick);
    }
}
