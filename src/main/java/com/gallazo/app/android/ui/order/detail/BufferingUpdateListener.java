/*
 * Shares one MediaPlayer buffering listener that forwards each player and its buffered percentage
 * to CreateOrderPresenter's static logBuffering.
 */
package com.gallazo.app.android.ui.order.detail;

final class BufferingUpdateListener implements android.media.MediaPlayer.OnBufferingUpdateListener {
    /**
     * Holds no state, so one instance can serve every player.
     */
    private static final BufferingUpdateListener INSTANCE = new BufferingUpdateListener();

    private BufferingUpdateListener() { }

    public static android.media.MediaPlayer.OnBufferingUpdateListener getInstance() {
        return BufferingUpdateListener.INSTANCE;
    }

    @java.lang.Override
    public void onBufferingUpdate(android.media.MediaPlayer player, int percent) {
        CreateOrderPresenter.logBuffering(player, percent);
    }
}
