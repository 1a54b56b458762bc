package com.gallazo.app.android.ui.order.detail;

/**
 * Runs clearSelection with no value; the presenter is the only thing it keeps.
 */
final class RefreshAction implements rx.functions.Action0 {
    private final OrderListPresenter presenter;

    private RefreshAction(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(OrderListPresenter presenter) {
        return new RefreshAction(presenter);
    }

    @Override
    public void call() {
        presenter.clearSelection();
    }
}
