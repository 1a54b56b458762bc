package com.gallazo.app.android.ui.order.detail;

import android.support.v4.widget.SwipeRefreshLayout;


/**
 * Captures only the SwipeRefreshLayout, not the view model. The no-argument call() hands that
 * layout to OrderDetailViewModel.access$6300.
 */
final class RefreshAction2 implements rx.functions.Action0{
    private final SwipeRefreshLayout layout;

    private RefreshAction2(SwipeRefreshLayout swipeRefreshLayout) {
        this.layout = swipeRefreshLayout;
    }

    public static rx.functions.Action0 of(SwipeRefreshLayout swipeRefreshLayout) {
        return new RefreshAction2(swipeRefreshLayout);
    }

    private static rx.functions.Action0 ofLocal(SwipeRefreshLayout swipeRefreshLayout) {
        return new RefreshAction2(swipeRefreshLayout);
    }

    @Override
    public void call() {
        OrderDetailViewModel.access$6300(this.layout);
    }
}
