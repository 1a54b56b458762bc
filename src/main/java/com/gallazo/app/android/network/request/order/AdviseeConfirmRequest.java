package com.gallazo.app.android.network.request.order;

import org.d.a.s;

public class AdviseeConfirmRequest {

    private s serviceTime;

    public s getServiceTime() {
        return serviceTime;
    }

    /**
     * Returns this so the setter can be chained while building the request.
     */
    public AdviseeConfirmRequest setServiceTime(s serviceTime) {
        this.serviceTime = serviceTime;
        return this;
    }
}
