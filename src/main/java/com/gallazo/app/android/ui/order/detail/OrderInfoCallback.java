/*
 * Forwards an emitted value, cast to OrderInfoResponse, to OrderListPresenter.onOrderUpdated; a
 * value of another type fails the cast.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;

final class OrderInfoCallback implements rx.functions.Action1 {
    private final OrderListPresenter presenter;

    private OrderInfoCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(OrderListPresenter presenter) {
        return new OrderInfoCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onOrderUpdated(((OrderInfoResponse) object));
    }
}
