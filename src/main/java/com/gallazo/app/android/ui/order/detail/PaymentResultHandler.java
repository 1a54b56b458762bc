/*
 * Success callback of the payment subscription in CouponViewModel.onPayClick. Each PaymentResult
 * is cast and passed to handlePaymentResult, which hides the progress, shows a toast and finishes
 * the activity.
 */
package com.gallazo.app.android.ui.order.detail;

final class PaymentResultHandler implements rx.functions.Action1 {
    private final CouponViewModel viewModel;

    private PaymentResultHandler(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action1 of(CouponViewModel viewModel) {
        return new PaymentResultHandler(viewModel);
    }

    private static rx.functions.Action1 ofPrivate(CouponViewModel viewModel) {
        return new PaymentResultHandler(viewModel);
    }

    @java.lang.Override
    public void call(java.lang.Object result) {
        viewModel.handlePaymentResult((com.gallazo.app.android.util.PaymentManager.PaymentResult) result);
    }
}
