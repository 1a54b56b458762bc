package com.gallazo.app.android.ui.order.detail;

/**
 * Forwards each error to the presenter's handleRequestError; a value that is not a Throwable fails
 * the cast with ClassCastException.
 */
final class OrderErrorHandler implements rx.d.c_2 {
    private final CreateOrderPresenter owner;

    private OrderErrorHandler(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    public static rx.d.c_2 of(CreateOrderPresenter owner) {
        return new OrderErrorHandler(owner);
    }

    private static rx.d.c_2 ofPrivate(CreateOrderPresenter owner) {
        return new OrderErrorHandler(owner);
    }

    @java.lang.Override
    public void call(java.lang.Object error) {
        owner.handleRequestError((java.lang.Throwable) error);
    }
}
