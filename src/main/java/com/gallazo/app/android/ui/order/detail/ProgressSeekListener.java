/*
 * Turns seek bar drags into player seeks: the owner's isSeeking flag is set while the thumb is
 * held, and on release the player jumps to the chosen second before the flag clears.
 */
package com.gallazo.app.android.ui.order.detail;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final OrderDetailViewModel owner;

    ProgressSeekListener(OrderDetailViewModel orderDetailViewModel) {
        this.owner = orderDetailViewModel;
    }

    /**
     * Progress changes during a drag are ignored; only the release seeks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.owner.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // seek bar progress is in seconds, seekTo expects milliseconds
        this.owner.mediaPlayer.seekTo(seekBar.getProgress() * 1000);
        this.owner.isSeeking = false;
    }
}
