package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;

/**
 * Inverse binding for backgroundInput. On each text change it copies the current text into the
 * presenter through setBackground. It does nothing while orderModel is null.
 */
class OrderBackgroundWatcher implements InverseBindingListener {
    final OrderCreateBinding binding;

    OrderBackgroundWatcher(OrderCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        java.lang.String input = TextViewBindingAdapter.getTextString(binding.backgroundInput);
        CreateOrderPresenter androidDatabindingViewDataBindingOrderModel = binding.orderModel;



        if (androidDatabindingViewDataBindingOrderModel != null) {
            androidDatabindingViewDataBindingOrderModel.setBackground(input);
        }
    }
}
