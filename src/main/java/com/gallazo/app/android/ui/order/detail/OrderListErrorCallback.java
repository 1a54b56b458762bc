/*
 * Error counterpart of OrderListCallback. It keeps one request's refresh callback and page and
 * passes them, with the Throwable, to onLoadFailed; here the callback comes before the page, both
 * in of and in onLoadFailed.
 */
package com.gallazo.app.android.ui.order.detail;

final class OrderListErrorCallback implements rx.functions.Action1 {
    private final OrderListPresenter presenter;
    private final OrderListPresenter.RefreshCallback callback;
    private final int page;

    private OrderListErrorCallback(OrderListPresenter presenter, OrderListPresenter.RefreshCallback callback, int page) {
        this.presenter = presenter;
        this.callback = callback;
        this.page = page;
    }

    public static rx.functions.Action1 of(OrderListPresenter presenter, OrderListPresenter.RefreshCallback callback, int page) {
        return new OrderListErrorCallback(presenter, callback, page);
    }

    @Override
    public void call(Object object) {
        presenter.onLoadFailed(callback, page, ((Throwable) object));
    }
}
