/*
 * Gives MediaPlayer a buffering listener, built only through create, that holds one
 * OrderConfirmPresenter and passes each update on to it unchanged.
 */
package com.gallazo.app.android.ui.order.detail;

import android.media.MediaPlayer;

/**
 * Forwards MediaPlayer buffering updates to OrderConfirmPresenter.onBufferingUpdate.
 */
final class BufferingUpdateAction implements MediaPlayer.OnBufferingUpdateListener {
    private final OrderConfirmPresenter target;

    private BufferingUpdateAction(OrderConfirmPresenter target) {
        this.target = target;
    }

    public static MediaPlayer.OnBufferingUpdateListener create(OrderConfirmPresenter target) {
        return new BufferingUpdateAction(target);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // percent goes on exactly as the player reports it, with no clamping or filtering here.
        target.onBufferingUpdate(mediaPlayer, percent);
    }
}
