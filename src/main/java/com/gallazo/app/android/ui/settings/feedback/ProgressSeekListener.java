/*
 * Lets the user seek within the recorded clip: while the thumb is dragged, it sets the presenter's
 * seekTracking flag so ticks leave the bar alone, and on release it seeks the player.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FeedbackAudioPresenter presenter;

    ProgressSeekListener(FeedbackAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        presenter.seekTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in whole seconds, so it is multiplied by 1000 for milliseconds: progress 3
        // seeks to 3000.
        presenter.mediaPlayer.seekTo(seekBar.getProgress()*1000);
        presenter.seekTracking = false;
    }
}
