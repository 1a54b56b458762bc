package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;

/**
 * Copies subjectInput's text into the advisee's name. The write is skipped when either orderModel
 * or its advisee is null, so nothing is stored until both exist.
 */
class OrderSubjectWatcher implements InverseBindingListener {
    final OrderCreateBinding binding;

    OrderSubjectWatcher(OrderCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        java.lang.String input = TextViewBindingAdapter.getTextString(binding.subjectInput);
        CreateOrderPresenter androidDatabindingViewDataBindingOrderModel = binding.orderModel;



        if (androidDatabindingViewDataBindingOrderModel != null) {
            CreateOrderPresenter.AdviseeInfo contentCallmeName = androidDatabindingViewDataBindingOrderModel.advisee;



            if (contentCallmeName != null) {
                contentCallmeName.setName(input);
            }
        }
    }
}
