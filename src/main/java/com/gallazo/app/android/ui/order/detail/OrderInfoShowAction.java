/*
 * Rx action that forwards each OrderInfoResponse it is given to OrderDetailViewModel.access$5000
 * on the view model bound at construction, holding nothing else.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;


final class OrderInfoShowAction implements rx.functions.Action1{
    private final OrderDetailViewModel target;

    private OrderInfoShowAction(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static rx.functions.Action1 of(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoShowAction(orderDetailViewModel);
    }

    private static rx.functions.Action1 ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoShowAction(orderDetailViewModel);
    }

    /**
     * A value of any other type throws ClassCastException here, so the view model call never runs
     * for it.
     */
    @Override
    public void call(Object object) {
        OrderDetailViewModel.access$5000(this.target, (OrderInfoResponse)object);
    }
}
