package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;

/**
 * Copies nameInput's text into the advisee's name. The write is skipped when either orderModel
 * or its advisee is null, so nothing is stored until both exist.
 */
class OrderNameWatcher implements InverseBindingListener {
    final OrderCreateBinding binding;

    OrderNameWatcher(OrderCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        java.lang.String input = TextViewBindingAdapter.getTextString(binding.nameInput);
        CreateOrderPresenter androidDatabindingViewDataBindingOrderModel = binding.orderModel;



        if (androidDatabindingViewDataBindingOrderModel != null) {
            CreateOrderPresenter.AdviseeInfo advisee = androidDatabindingViewDataBindingOrderModel.advisee;



            if (advisee != null) {
                advisee.setName(input);
            }
        }
    }
}
