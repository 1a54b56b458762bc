/*
 * Fixes the page number and refresh callback of one order-list request, so that when its response
 * arrives OrderListPresenter.onOrdersLoaded gets both along with the result cast to
 * OrderListResponse. Each request needs its own instance.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderListResponse;

final class OrderListCallback implements rx.functions.Action1 {
    private final OrderListPresenter presenter;
    private final int page;
    private final OrderListPresenter.RefreshCallback callback;

    private OrderListCallback(OrderListPresenter presenter, int page, OrderListPresenter.RefreshCallback callback) {
        this.presenter = presenter;
        this.page = page;
        this.callback = callback;
    }

    public static rx.functions.Action1 of(OrderListPresenter presenter, int page, OrderListPresenter.RefreshCallback callback) {
        return new OrderListCallback(presenter, page, callback);
    }

    @Override
    public void call(Object object) {
        presenter.onOrdersLoaded(page, callback, ((OrderListResponse) object));
    }
}
