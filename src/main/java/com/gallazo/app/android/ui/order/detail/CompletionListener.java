/*
 * Adapts MediaPlayer completion callbacks to the order detail view model: when playback ends, the
 * finished player is handed to OrderDetailViewModel.access$4800 on the view model captured at
 * creation.
 */
package com.gallazo.app.android.ui.order.detail;

import android.media.MediaPlayer;


final class CompletionListener
implements MediaPlayer.OnCompletionListener {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final OrderDetailViewModel target;

    private CompletionListener(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static MediaPlayer.OnCompletionListener of(OrderDetailViewModel orderDetailViewModel) {
        return new CompletionListener(orderDetailViewModel);
    }

    private static MediaPlayer.OnCompletionListener ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new CompletionListener(orderDetailViewModel);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        OrderDetailViewModel.access$4800(this.target, mediaPlayer);
    }
}
