package com.gallazo.app.android.network.request.order;

import java.util.List;

/**
 * The reasons chosen for cancelling (or, in OrderRejectRequest, rejecting) an order.
 */
public class CancelRequest {

    private List<String> reasons;

    public CancelRequest() {
    }

    public CancelRequest(List<String> reasons) {
        this.reasons = reasons;
    }
}
