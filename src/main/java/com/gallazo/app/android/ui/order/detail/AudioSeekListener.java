/*
 * Lets the user scrub audio on OrderConfirmPresenter. The owner's isSeeking flag is set while a
 * drag lasts, and when the drag ends the owner's player jumps to the chosen position before the
 * flag is cleared.
 */
package com.gallazo.app.android.ui.order.detail;

import android.widget.SeekBar;

class AudioSeekListener implements SeekBar.OnSeekBarChangeListener { // synthetic
    final OrderConfirmPresenter owner;

    AudioSeekListener(OrderConfirmPresenter owner){
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress counts seconds and seekTo takes milliseconds, so a progress of 42 becomes
        // 42000.
        owner.mediaPlayer.seekTo(seekBar.getProgress()*1000);
        owner.isSeeking = false;
    }
}
