/*
 * Adapter registered on each new MediaPlayer in startPlayback. When playback reaches the end, it
 * calls the presenter's onPlaybackCompleted, which stops and releases the player so the next play
 * click prepares it again from the start.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final FeedbackAudioPresenter presenter;

    private PlaybackCompletionListener(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }

    public static MediaPlayer.OnCompletionListener create(FeedbackAudioPresenter presenter) {
        return new PlaybackCompletionListener(presenter);
    }

    private static MediaPlayer.OnCompletionListener wrap(FeedbackAudioPresenter feedbackAudioPresenter) {
        return new PlaybackCompletionListener(feedbackAudioPresenter);
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.presenter.onPlaybackCompleted(mediaPlayer);
    }
}
