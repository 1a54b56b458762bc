/*
 * Adapts MediaPlayer buffering callbacks to the order detail view model: each update is forwarded,
 * with the player and its buffered percent, to OrderDetailViewModel.access$4900 on the view model
 * captured at creation.
 */
package com.gallazo.app.android.ui.order.detail;

import android.media.MediaPlayer;


final class BufferingListener
implements MediaPlayer.OnBufferingUpdateListener {
    /**
     * Fixed in the constructor, so every callback reaches this same view model.
     */
    private final OrderDetailViewModel target;

    private BufferingListener(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static MediaPlayer.OnBufferingUpdateListener of(OrderDetailViewModel orderDetailViewModel) {
        return new BufferingListener(orderDetailViewModel);
    }

    private static MediaPlayer.OnBufferingUpdateListener ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new BufferingListener(orderDetailViewModel);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int n2) {
        OrderDetailViewModel.access$4900(this.target, mediaPlayer, n2);
    }
}
