/*
 * Error callback of the payment subscription in CouponViewModel.onPayClick. It casts each error to
 * Throwable and calls handlePaymentError, which reports the error and hides the progress shown by
 * onPayClick.
 */
package com.gallazo.app.android.ui.order.detail;

final class PaymentErrorHandler implements rx.functions.Action1 {
    private final CouponViewModel viewModel;

    private PaymentErrorHandler(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action1 of(CouponViewModel viewModel) {
        return new PaymentErrorHandler(viewModel);
    }

    private static rx.functions.Action1 ofPrivate(CouponViewModel viewModel) {
        return new PaymentErrorHandler(viewModel);
    }

    @java.lang.Override
    public void call(java.lang.Object error) {
        viewModel.handlePaymentError((java.lang.Throwable) error);
    }
}
