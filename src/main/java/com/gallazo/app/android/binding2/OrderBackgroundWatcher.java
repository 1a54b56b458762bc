package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;

/**
 * Copies backgroundInput's text to the presenter through setRemark. While orderModel is null the
 * edit is dropped.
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
            androidDatabindingViewDataBindingOrderModel.setRemark(input);
        }
    }
}
