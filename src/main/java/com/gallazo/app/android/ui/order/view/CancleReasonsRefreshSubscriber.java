/*
 * Delivers each emitted item, cast to OrderRejectReasonsResponse, to
 * OrderCancleActivity.onReasonsRefreshed. It differs from the load subscriber only in which
 * activity method receives the response; instances come only from create.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.network.response.OrderRejectReasonsResponse;

import rx.functions.Action1;

final class CancleReasonsRefreshSubscriber implements Action1 {
    private final OrderCancleActivity activity;

    private CancleReasonsRefreshSubscriber(OrderCancleActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderCancleActivity activity) {
        return new CancleReasonsRefreshSubscriber(activity);
    }

    @Override
    public void call(Object resp) {
        activity.onReasonsRefreshed((OrderRejectReasonsResponse) resp);
    }
}
