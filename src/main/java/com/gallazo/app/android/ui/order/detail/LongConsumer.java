/*
 * Rx action that hands each emitted Long to OrderDetailViewModel.access$6000 on the view model
 * captured when the action was built.
 */
package com.gallazo.app.android.ui.order.detail;


final class LongConsumer implements rx.functions.Action1 {
    private final OrderDetailViewModel target;

    private LongConsumer(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static rx.functions.Action1 of(OrderDetailViewModel orderDetailViewModel) {
        return new LongConsumer(orderDetailViewModel);
    }

    private static rx.functions.Action1 ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new LongConsumer(orderDetailViewModel);
    }

    /**
     * The cast lets null through but throws ClassCastException for any value that is not a Long.
     */
    @Override
    public void call(Object object) {
        OrderDetailViewModel.access$6000(this.target, (Long) object);
    }
}
