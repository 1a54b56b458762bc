/*
 * Gives MediaPlayer a completion listener, built only through create, that holds one
 * OrderConfirmPresenter and hands it the finished player as is.
 */
package com.gallazo.app.android.ui.order.detail;

import android.media.MediaPlayer;

/**
 * Forwards the end of playback to OrderConfirmPresenter.onCompletion.
 */
final class CompletionAction implements MediaPlayer.OnCompletionListener {
    private final OrderConfirmPresenter target;

    private CompletionAction(OrderConfirmPresenter target) {
        this.target = target;
    }

    public static MediaPlayer.OnCompletionListener create(OrderConfirmPresenter target) {
        return new CompletionAction(target);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Runs once for each playback end the player reports; nothing is cached or reset here.
        target.onCompletion(mediaPlayer);
    }
}
