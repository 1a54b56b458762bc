/*
 * MediaPlayer completion listener that forwards the finished player to the presenter's
 * onPlaybackCompleted.
 */
package com.gallazo.app.android.ui.order.detail;

final class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    private final CreateOrderPresenter owner;

    private PlaybackCompletionListener(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    /**
     * A new listener is built per call. It keeps a reference to the presenter for as long as the
     * player holds the listener.
     */
    public static android.media.MediaPlayer.OnCompletionListener of(CreateOrderPresenter owner) {
        return new PlaybackCompletionListener(owner);
    }

    private static android.media.MediaPlayer.OnCompletionListener ofPrivate(CreateOrderPresenter owner) {
        return new PlaybackCompletionListener(owner);
    }

    @java.lang.Override
    public void onCompletion(android.media.MediaPlayer player) {
        owner.onPlaybackCompleted(player);
    }
}
