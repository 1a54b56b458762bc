/*
 * Rx action that receives each OrderInfoResponse and passes it to OrderDetailViewModel.access$6500
 * on the captured view model, keeping no state beyond that reference.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;


final class OrderInfoSaveAction implements rx.functions.Action1 {
    private final OrderDetailViewModel target;

    private OrderInfoSaveAction(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static rx.functions.Action1 of(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoSaveAction(orderDetailViewModel);
    }

    private static rx.functions.Action1 ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new OrderInfoSaveAction(orderDetailViewModel);
    }

    /**
     * An emitted object that is not an OrderInfoResponse fails this cast before the view model is
     * reached.
     */
    @Override
    public void call(Object object) {
        OrderDetailViewModel.access$6500(this.target, (OrderInfoResponse)object);
    }
}
