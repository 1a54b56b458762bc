/*
 * Passes a success emission, cast to OrderCreateResponse, to CreateOrderPresenter.onOrderCreated;
 * submitOrder's chain must therefore emit that type.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderCreateResponse;

final class OrderCreatedCallback implements rx.functions.Action1 {
    private final CreateOrderPresenter presenter;

    private OrderCreatedCallback(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(CreateOrderPresenter presenter) {
        return new OrderCreatedCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onOrderCreated(((OrderCreateResponse) object));
    }
}
