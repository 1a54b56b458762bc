package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Like OrderInfoSaveAction, but each OrderInfoResponse goes to OrderDetailViewModel.access$5000,
 * not access$6500. Keep the two targets distinct.
 */
final class OrderInfoShowAction implements rx.d.c_2{
    private final OrderDetailViewModel target;

    private OrderInfoShowAction(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static rx.d.c_2 of(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoShowAction(orderDetailViewModel);
    }

    private static rx.d.c_2 ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoShowAction(orderDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        OrderDetailViewModel.access$5000(this.target, (OrderInfoResponse)object);
    }
}
