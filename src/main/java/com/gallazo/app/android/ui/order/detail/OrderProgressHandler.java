/*
 * RxJava Action1 that passes each emitted tick to the presenter's updatePlaybackProgress.
 */
package com.gallazo.app.android.ui.order.detail;

final class OrderProgressHandler implements rx.functions.Action1 {
    private final CreateOrderPresenter owner;

    private OrderProgressHandler(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 of(CreateOrderPresenter owner) {
        return new OrderProgressHandler(owner);
    }

    private static rx.functions.Action1 ofPrivate(CreateOrderPresenter owner) {
        return new OrderProgressHandler(owner);
    }

    @java.lang.Override
    public void call(java.lang.Object tick) {
        // The stream must emit Long values; any other type fails this cast with
        // ClassCastException.
        owner.updatePlaybackProgress((java.lang.Long) tick);
    }
}
