/*
 * Forwards an RxJava error callback to OrderCancelClickListener.onCancelFailure, casting the
 * untyped argument to Throwable; it serves as the failure half of the cancel-order subscription.
 */
package com.gallazo.app.android.ui.order.view;

import rx.functions.Action1;

final class CancelFailureSubscriber implements Action1 {
    private final OrderCancelClickListener owner;

    private CancelFailureSubscriber(OrderCancelClickListener owner) {
        this.owner = owner;
    }

    public static Action1 create(OrderCancelClickListener owner) {
        return new CancelFailureSubscriber(owner);
    }

    @Override
    public void call(Object error) {
        owner.onCancelFailure((Throwable) error);
    }
}
