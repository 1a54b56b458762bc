/*
 * Reject request whose constructors simply forward to CancelRequest, passing the reason list
 * unchanged.
 */
package com.gallazo.app.android.network.request.order;

import java.util.List;

public class OrderRejectRequest extends CancelRequest {
    public OrderRejectRequest(List<String> reason) {
        super(reason);
    }

    public OrderRejectRequest() {
    }
}
