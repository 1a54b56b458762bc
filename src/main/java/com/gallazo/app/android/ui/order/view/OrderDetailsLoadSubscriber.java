/*
 * Passes each emitted item, cast to OrderInfoResponse, to OrderDetailsActivity.onOrderInfoLoaded;
 * the private constructor leaves the static create factory, returning a plain Action1, as the only
 * way to obtain one.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.functions.Action1;

final class OrderDetailsLoadSubscriber implements Action1 {
    private final OrderDetailsActivity activity;

    private OrderDetailsLoadSubscriber(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderDetailsActivity activity) {
        return new OrderDetailsLoadSubscriber(activity);
    }

    @Override
    public void call(Object resp) {
        activity.onOrderInfoLoaded((OrderInfoResponse) resp);
    }
}
