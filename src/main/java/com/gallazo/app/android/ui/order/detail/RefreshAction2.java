package com.gallazo.app.android.ui.order.detail;

import android.support.v4.widget.SwipeRefreshLayout;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Captures only the SwipeRefreshLayout, not the view model. The no-argument a() hands that layout
 * to OrderDetailViewModel.access$6300.
 */
final class RefreshAction2 implements rx.d.b_2{
    private final SwipeRefreshLayout layout;

    private RefreshAction2(SwipeRefreshLayout swipeRefreshLayout) {
        this.layout = swipeRefreshLayout;
    }

    public static rx.d.b_2 of(SwipeRefreshLayout swipeRefreshLayout) {
        return new RefreshAction2(swipeRefreshLayout);
    }

    private static rx.d.b_2 ofLocal(SwipeRefreshLayout swipeRefreshLayout) {
        return new RefreshAction2(swipeRefreshLayout);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        OrderDetailViewModel.access$6300(this.layout);
    }
}
