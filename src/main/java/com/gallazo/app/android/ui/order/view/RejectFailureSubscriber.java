/*
 * Failure half of the reject-order subscription: casts the error argument to Throwable and hands
 * it to OrderCancelClickListener.onRejectFailure, which logs it and shows a toast.
 */
package com.gallazo.app.android.ui.order.view;

import rx.functions.Action1;

final class RejectFailureSubscriber implements Action1 {
    private final OrderCancelClickListener owner;

    private RejectFailureSubscriber(OrderCancelClickListener owner) {
        this.owner = owner;
    }

    public static Action1 create(OrderCancelClickListener owner) {
        return new RejectFailureSubscriber(owner);
    }

    @Override
    public void call(Object error) {
        owner.onRejectFailure((Throwable) error);
    }
}
