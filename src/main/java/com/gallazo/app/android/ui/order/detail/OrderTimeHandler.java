/*
 * RxJava Action1 that passes each emitted tick to the presenter's updateRecordTime.
 */
package com.gallazo.app.android.ui.order.detail;

final class OrderTimeHandler implements rx.functions.Action1 {
    private final CreateOrderPresenter owner;

    private OrderTimeHandler(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 of(CreateOrderPresenter owner) {
        return new OrderTimeHandler(owner);
    }

    private static rx.functions.Action1 ofPrivate(CreateOrderPresenter owner) {
        return new OrderTimeHandler(owner);
    }

    @java.lang.Override
    public void call(java.lang.Object tick) {
        // The stream must emit Long values; any other type fails this cast with
        // ClassCastException.
        owner.updateRecordTime((java.lang.Long) tick);
    }
}
