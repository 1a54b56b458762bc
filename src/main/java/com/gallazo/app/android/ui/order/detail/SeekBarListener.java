/*
 * Seek bar listener that sets the presenter's seeking flag while the user drags and seeks the
 * presenter's player when the drag ends.
 */
package com.gallazo.app.android.ui.order.detail;

class SeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    
    final CreateOrderPresenter owner;

    SeekBarListener(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    @java.lang.Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
    }

    @java.lang.Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        owner.seeking = true;
    }

    @java.lang.Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        // progress is in seconds, the player seeks in milliseconds
        owner.player.seekTo(seekBar.getProgress() * 1000);
        // The flag is cleared only after seekTo has been issued with the converted position, for
        // example 12 seconds becomes 12000.
        owner.seeking = false;
    }
}
