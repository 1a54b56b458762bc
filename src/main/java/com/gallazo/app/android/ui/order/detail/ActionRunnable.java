/*
 * Wraps a CreateOrderPresenter and an OrderCreateBinding into an RxJava Action0. Whenever an
 * observable or scheduler runs the action, it calls the presenter's showPlayReady with that same
 * binding.
 */
package com.gallazo.app.android.ui.order.detail;

final class ActionRunnable implements rx.functions.Action0 {
    private final CreateOrderPresenter owner;
    
    private final com.gallazo.app.android.binding2.OrderCreateBinding binding;

    private ActionRunnable(CreateOrderPresenter owner, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    /**
     * Each call builds a new action with its presenter and binding fixed at construction, so pass
     * the binding of the form that should be shown as ready.
     */
    public static rx.functions.Action0 of(CreateOrderPresenter owner, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new ActionRunnable(owner, binding);
    }

    private static rx.functions.Action0 ofPrivate(CreateOrderPresenter owner, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new ActionRunnable(owner, binding);
    }

    @java.lang.Override
    public void call() {
        owner.showPlayReady(binding);
    }
}
