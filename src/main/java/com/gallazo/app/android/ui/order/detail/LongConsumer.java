package com.gallazo.app.android.ui.order.detail;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Unrelated to java.util.function.LongConsumer. It takes boxed Long items and passes them to
 * OrderDetailViewModel.access$6000.
 */
final class LongConsumer implements rx.d.c_2 {
    private final OrderDetailViewModel target;

    private LongConsumer(OrderDetailViewModel orderDetailViewModel) {
        this.target = orderDetailViewModel;
    }

    public static rx.d.c_2 of(OrderDetailViewModel orderDetailViewModel) {
        return new LongConsumer(orderDetailViewModel);
    }

    private static rx.d.c_2 ofLocal(OrderDetailViewModel orderDetailViewModel) {
        return new LongConsumer(orderDetailViewModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        OrderDetailViewModel.access$6000(this.target, (Long) object);
    }
}
