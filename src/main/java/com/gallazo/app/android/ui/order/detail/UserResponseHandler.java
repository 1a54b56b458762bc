/*
 * RxJava Action1 that casts each emitted object to UserResponse and passes it to
 * OrderDetailViewModel's bindMobile.
 */
package com.gallazo.app.android.ui.order.detail;

final class UserResponseHandler implements rx.functions.Action1 {
    private final OrderDetailViewModel owner;

    private UserResponseHandler(OrderDetailViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 of(OrderDetailViewModel owner) {
        return new UserResponseHandler(owner);
    }

    private static rx.functions.Action1 ofPrivate(OrderDetailViewModel owner) {
        return new UserResponseHandler(owner);
    }

    @java.lang.Override
    public void call(java.lang.Object user) {
        // Any emission that is not a UserResponse fails this cast with ClassCastException.
        owner.bindMobile((com.gallazo.app.android.network.response.UserResponse) user);
    }
}
