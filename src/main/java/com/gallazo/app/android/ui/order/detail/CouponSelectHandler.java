/*
 * RxJava Action1 that passes each emitted coupon to CouponViewModel.onCouponSelected, which
 * ignores null. It ends the auto-pick chain started in the view model's constructor.
 */
package com.gallazo.app.android.ui.order.detail;

final class CouponSelectHandler implements rx.functions.Action1 {
    private final CouponViewModel viewModel;

    private CouponSelectHandler(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action1 of(CouponViewModel viewModel) {
        return new CouponSelectHandler(viewModel);
    }

    private static rx.functions.Action1 ofPrivate(CouponViewModel viewModel) {
        return new CouponSelectHandler(viewModel);
    }

    @java.lang.Override
    public void call(java.lang.Object coupon) {
        // The cast is needed because Action1 is used without a type parameter.
        viewModel.onCouponSelected((com.gallazo.app.android.network.response.CouponListResponse.CouponsBean) coupon);
    }
}
