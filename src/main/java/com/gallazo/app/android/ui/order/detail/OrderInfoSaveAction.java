package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Bound to one view model at creation. Each emitted OrderInfoResponse is handed to
 * OrderDetailViewModel.access$6500.
 */
final class OrderInfoSaveAction implements rx.d.c_2 {
    private final OrderDetailViewModel target;

    private OrderInfoSaveAction(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static rx.d.c_2 of(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoSaveAction(orderDetailViewModel);
    }

    private static rx.d.c_2 ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoSaveAction(orderDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        // Items that are not OrderInfoResponse throw ClassCastException here.
        OrderDetailViewModel.access$6500(this.target, (OrderInfoResponse)object);
    }
}
