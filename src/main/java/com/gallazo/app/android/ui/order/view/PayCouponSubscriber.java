package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.CouponApi;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.ui.order.detail.CouponViewModel;

import rx.bh;
import rx.ek;

class PayCouponSubscriber extends ek<PayActivity.OrderAndAdvisor> {
    final PayOrderOperator parent;
    final ek child;

    PayCouponSubscriber(PayOrderOperator parent, ek child) {
        this.parent = parent;
        this.child = child;
    }

    /**
     * Upstream completion is not passed on; the child completes when the coupon request completes.
     */
    @Override
    public void m_() {

    }

    @Override
    public void a(Throwable e) {
        child.a(e);
    }

    @Override
    public void a(PayActivity.OrderAndAdvisor orderAndAdvisor) {
        // Each pair starts its own coupon request, and that request's error and completion go
        // straight to the child.
        bh<CouponListResponse> apiCall = ApiManager.createService(CouponApi.class)
                .listCoupons(UserSession.getInstance().getUserId());
        ek cc = child;
        apiCall.b(response -> deliverCoupons(cc, orderAndAdvisor, response),
                z -> cc.a((Throwable) z), () -> cc.m_());
    }

    /**
     * Builds one model from the pair plus the coupon list and emits it downstream.
     */
    final void deliverCoupons(ek cc, PayActivity.OrderAndAdvisor orderAndAdvisor, CouponListResponse response) {
        CouponViewModel model = new CouponViewModel(parent.activity, parent.activity,
                orderAndAdvisor.order, orderAndAdvisor.advisor, response);
        cc.a(model);
    }
}
