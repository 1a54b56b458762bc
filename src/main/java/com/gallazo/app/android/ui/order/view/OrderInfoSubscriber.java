/*
 * Upstream subscriber made by OrderInfoOperator. For each order it requests the advisor named by
 * the order's advisor id through AdvisorApi, and it emits the order and advisor as a
 * PayActivity.OrderAndAdvisor to the child. Errors from the order stream or from the advisor
 * request go to the child. The child completes when the advisor request completes, not when the
 * order stream does.
 */
package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.Observable;
import rx.Subscriber;

class OrderInfoSubscriber extends Subscriber<OrderInfoResponse> {
    final OrderInfoOperator parent;
    final Subscriber child;

    OrderInfoSubscriber(OrderInfoOperator parent, Subscriber child) {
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

    static void emitPair(Subscriber downstream, OrderInfoResponse order, AdvisorResponse advisor) {
        PayActivity.OrderAndAdvisor output = new PayActivity.OrderAndAdvisor(order, advisor);
        downstream.onNext(output);
    }

    @Override
    public void onNext(OrderInfoResponse orderInfo) {
        Observable<AdvisorResponse> apiCall = ApiManager.createService(AdvisorApi.class)
                .getAdvisor(orderInfo.getAdvisorId());
        Subscriber downstream = child;
        apiCall.subscribe(advisor -> {
            emitPair(downstream, orderInfo, advisor);
        }, error -> downstream.onError(error), () -> downstream.onCompleted());
    }
}
