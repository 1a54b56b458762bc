/*
 * Delivers each emitted item, cast to OrderRejectReasonsResponse, to
 * OrderCancleActivity.onReasonsLoaded. The private constructor leaves the static create factory,
 * which returns it typed as a plain Action1, as the only way to build one.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.response.OrderRejectReasonsResponse;

import rx.functions.Action1;

final class CancleReasonsLoadSubscriber implements Action1 {
    private final OrderCancleActivity activity;

    private CancleReasonsLoadSubscriber(OrderCancleActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderCancleActivity activity) {
        return new CancleReasonsLoadSubscriber(activity);
    }

    @Override
    public void call(Object resp) {
        activity.onReasonsLoaded((OrderRejectReasonsResponse) resp);
    }
}
