/*
 * Stateless singleton that forwards MediaPlayer buffering-progress callbacks to
 * FeedbackAudioPresenter's static onBufferingUpdate, which only logs the percent, so one shared
 * instance can serve every player.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.media.MediaPlayer;

final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    private static final BufferingUpdateListener INSTANCE = new BufferingUpdateListener();

    private BufferingUpdateListener() {
    }

    public static MediaPlayer.OnBufferingUpdateListener getInstance() {
        return INSTANCE;
    }

    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        FeedbackAudioPresenter.onBufferingUpdate(mediaPlayer, i);
    }
}
