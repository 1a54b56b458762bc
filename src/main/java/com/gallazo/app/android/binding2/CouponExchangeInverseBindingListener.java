/*
 * Keeps a reference to the owning CouponExchangeBinding and, on each change, reads that binding's
 * input and current viewModel at call time, so a presenter swapped in later receives the edits.
 */
package com.gallazo.app.android.binding2;

import android.databinding.adapters.TextViewBindingAdapter;

import com.gallazo.app.android.ui.coupon.presenter.CouponExchangePresenter;

// Writes the text typed into the coupon code field back to the presenter.
class CouponExchangeInverseBindingListener implements android.databinding.InverseBindingListener {
    final CouponExchangeBinding binding;

    CouponExchangeInverseBindingListener(CouponExchangeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read before the null checks; with no presenter or no couponCode field the
        // edit is dropped.
        String callbackArg$0 = TextViewBindingAdapter.getTextString(this.binding.couponCodeInput);
        CouponExchangePresenter presenter = this.binding.viewModel;
        if (presenter != null) {
            android.databinding.ObservableField<String> couponCode = presenter.couponCode;
            if (couponCode != null) {
                couponCode.set(callbackArg$0);
            }
        }
    }
}
