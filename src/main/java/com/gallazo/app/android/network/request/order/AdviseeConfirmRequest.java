/*
 * Request body carrying a single service time; setServiceTime returns the same object, so creating
 * and setting can happen in one chained expression.
 */
package com.gallazo.app.android.network.request.order;

import org.threeten.bp.OffsetDateTime;

public class AdviseeConfirmRequest {

    private OffsetDateTime serviceTime;

    public OffsetDateTime getServiceTime() {
        return serviceTime;
    }

    public AdviseeConfirmRequest setServiceTime(OffsetDateTime serviceTime) {
        this.serviceTime = serviceTime;
        return this;
    }
}
