/*
 * Upstream subscriber made by PayOrderOperator. For each order-and-advisor pair it requests the
 * current user's coupon list through CouponApi. It then emits a CouponViewModel built from the
 * pair, the coupons and the PayActivity held by the operator. Errors from upstream or from the
 * coupon request go to the child, and the child completes when the coupon request completes.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.CouponApi;
import com.gallazo.app.android.network.response.CouponListResponse;
import com.gallazo.app.android.ui.order.detail.CouponViewModel;

import rx.Observable;
import rx.Subscriber;

class PayCouponSubscriber extends Subscriber<PayActivity.OrderAndAdvisor> {
    final PayOrderOperator parent;
    final Subscriber child;

    PayCouponSubscriber(PayOrderOperator parent, Subscriber child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        child.onError(e);
    }

    @Override
    public void onNext(PayActivity.OrderAndAdvisor orderAndAdvisor) {
        Observable<CouponListResponse> apiCall = ApiManager.createService(CouponApi.class)
                .listCoupons(UserSession.getInstance().getUserId());
        Subscriber downstream = child;
        apiCall.subscribe(response -> deliverCoupons(downstream, orderAndAdvisor, response),
                error -> downstream.onError(error), () -> downstream.onCompleted());
    }

    final void deliverCoupons(Subscriber downstream, PayActivity.OrderAndAdvisor orderAndAdvisor, CouponListResponse response) {
        // The activity fills both of the first two constructor arguments.
        CouponViewModel model = new CouponViewModel(parent.activity, parent.activity,
                orderAndAdvisor.order, orderAndAdvisor.advisor, response);
        downstream.onNext(model);
    }
}
