package com.gallazo.app.android.ui.order.detail;

import android.view.View;

import com.gallazo.app.android.binding2.OrderCreateBinding;

/**
 * Routes clicks on nameInput to onNameClick with the binding it was built with, so the
 * presenter writes back to that same layout.
 */
final class NameClickListener implements View.OnClickListener {
    private final CreateOrderPresenter presenter;
    private final OrderCreateBinding binding;

    private NameClickListener(CreateOrderPresenter presenter, OrderCreateBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    public static View.OnClickListener of(CreateOrderPresenter presenter, OrderCreateBinding binding) {
        return new NameClickListener(presenter, binding);
    }

    @Override
    public void onClick(View view) {
        presenter.onNameClick(binding, view);
    }
}
