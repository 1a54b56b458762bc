/*
 * Click listener tied to one presenter and one OrderCreateBinding. Each click calls the
 * presenter's onRemarkClick with the stored binding and the clicked view, so the handler can
 * update the form that owns the view.
 */
package com.gallazo.app.android.ui.order.detail;

final class SubmitClickListener implements android.view.View.OnClickListener {
    private final CreateOrderPresenter owner;
    
    private final com.gallazo.app.android.binding2.OrderCreateBinding binding;

    private SubmitClickListener(CreateOrderPresenter owner, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    /**
     * Returns a fresh listener per call, so set it on a view of the same form whose binding is
     * passed here.
     */
    public static android.view.View.OnClickListener of(CreateOrderPresenter owner, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new SubmitClickListener(owner, binding);
    }

    private static android.view.View.OnClickListener ofPrivate(CreateOrderPresenter owner, com.gallazo.app.android.binding2.OrderCreateBinding binding) {
        return new SubmitClickListener(owner, binding);
    }

    @java.lang.Override
    public void onClick(android.view.View view) {
        owner.onRemarkClick(binding, view);
    }
}
