/*
 * RxJava error callback that casts each emitted object to Throwable and passes it to the
 * presenter's handleCreateError.
 */
package com.gallazo.app.android.ui.order.detail;

final class ThrowableHandler implements rx.functions.Action1 {
    private final CreateOrderPresenter owner;

    private ThrowableHandler(CreateOrderPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 of(CreateOrderPresenter owner) {
        return new ThrowableHandler(owner);
    }

    private static rx.functions.Action1 ofPrivate(CreateOrderPresenter owner) {
        return new ThrowableHandler(owner);
    }

    @java.lang.Override
    public void call(java.lang.Object error) {
        // A non-Throwable emission fails this cast.
        owner.handleCreateError((java.lang.Throwable) error);
    }
}
