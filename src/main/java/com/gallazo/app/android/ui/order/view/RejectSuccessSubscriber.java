/*
 * Success half of the reject-order subscription: casts the emitted item to OrderInfoResponse and
 * passes it to OrderCancelClickListener.onRejectSuccess, which shows a toast and finishes the
 * activity with RESULT_OK.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.functions.Action1;

final class RejectSuccessSubscriber implements Action1 {
    private final OrderCancelClickListener owner;

    private RejectSuccessSubscriber(OrderCancelClickListener owner) {
        this.owner = owner;
    }

    public static Action1 create(OrderCancelClickListener owner) {
        return new RejectSuccessSubscriber(owner);
    }

    @Override
    public void call(Object resp) {
        owner.onRejectSuccess((OrderInfoResponse) resp);
    }
}
