/*
 * Adapts the raw Action1 callback to OrderCancelClickListener.onCancelSuccess by casting each
 * emitted item to OrderInfoResponse; it is the success half of the cancel-order subscription, so
 * an item of another type throws ClassCastException.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.functions.Action1;

final class CancelSuccessSubscriber implements Action1 {
    private final OrderCancelClickListener owner;

    private CancelSuccessSubscriber(OrderCancelClickListener owner) {
        this.owner = owner;
    }

    public static Action1 create(OrderCancelClickListener owner) {
        return new CancelSuccessSubscriber(owner);
    }

    @Override
    public void call(Object resp) {
        owner.onCancelSuccess((OrderInfoResponse) resp);
    }
}
