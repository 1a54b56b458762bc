/*
 * An InverseBindingListener for one OrderCreateBinding: each onChange reads remarkInput's text as
 * a string and passes it to the presenter's setRemark.
 */
package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;

/**
 * Copies remarkInput's text to the presenter through setRemark. While orderModel is null the
 * edit is dropped.
 */
class OrderRemarkWatcher implements InverseBindingListener {
    final OrderCreateBinding binding;

    OrderRemarkWatcher(OrderCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        java.lang.String input = TextViewBindingAdapter.getTextString(binding.remarkInput);
        // Read from the binding on every change rather than kept in a field, so a presenter set on
        // the binding later is used at once.
        CreateOrderPresenter androidDatabindingViewDataBindingOrderModel = binding.orderModel;



        if (androidDatabindingViewDataBindingOrderModel != null) {
            androidDatabindingViewDataBindingOrderModel.setRemark(input);
        }
    }
}
