/*
 * An InverseBindingListener for one OrderCreateBinding: each onChange reads questionInput's text
 * as a string and passes it to the presenter's setQuestion.
 */
package com.gallazo.app.android.binding2;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.order.detail.CreateOrderPresenter;

/**
 * Copies questionInput's text to the presenter through setQuestion. While orderModel is null the
 * edit is dropped.
 */
class OrderQuestionWatcher implements InverseBindingListener {
    final OrderCreateBinding binding;

    OrderQuestionWatcher(OrderCreateBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        java.lang.String input = TextViewBindingAdapter.getTextString(binding.questionInput);
        // Read from the binding on every change rather than kept in a field, so a presenter set on
        // the binding later is used at once.
        CreateOrderPresenter androidDatabindingViewDataBindingOrderModel = binding.orderModel;



        if (androidDatabindingViewDataBindingOrderModel != null) {
            androidDatabindingViewDataBindingOrderModel.setQuestion(input);
        }
    }
}
