package com.gallazo.app.android.ui.order.view;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.network.response.OrderInfoResponse;

import rx.bh;
import rx.ek;

class OrderInfoSubscriber extends ek<OrderInfoResponse> {
    final OrderInfoOperator parent;
    final ek child;

    OrderInfoSubscriber(OrderInfoOperator parent, ek child) {
        this.parent = parent;
        this.child = child;
    }

    /**
     * This is left empty; the child completes when the advisor request completes, not when the
     * order stream does.
     */
    @Override
    public void m_() {
    }

    @Override
    public void a(Throwable e) {
        child.a(e);
    }

    /**
     * Wraps the order and its advisor into one value for the next operator.
     */
    static void emitPair(ek cc, OrderInfoResponse order, AdvisorResponse advisor) {
        PayActivity.OrderAndAdvisor output = new PayActivity.OrderAndAdvisor(order, advisor);
        cc.a(output);
    }

    @Override
    public void a(OrderInfoResponse orderInfo) {
        // Looks up the advisor by the order's advisor id. An error from this request reaches the
        // child unchanged.
        bh<AdvisorResponse> apiCall = ApiManager.createService(AdvisorApi.class)
                .getAdvisor(orderInfo.getAdvisorId());
        ek cc = child;
        apiCall.b(lmd -> {
            emitPair(cc, orderInfo, (AdvisorResponse) lmd);
        }, z -> cc.a((Throwable) z), () -> cc.m_());
    }
}
