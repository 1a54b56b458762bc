package com.gallazo.app.android.ui.advisorapply.handlers;

import com.gallazo.app.android.network.request.AdvisorApplyRequest;

import rx.ek;

class RequestSubscriber extends ek<AdvisorApplyRequest> {

    final AdvisorApplyActivity2 activity;

    RequestSubscriber(AdvisorApplyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void m_() {

    }

    @Override
    public void a(Throwable throwable) {
        // Load failures go to onRequestLoadFailed rather than handleError.
        activity.onRequestLoadFailed(throwable);
    }

    @Override
    public void a(AdvisorApplyRequest applyRequests) {
        // A null request is ignored with no call back to the activity.
        if (applyRequests != null) {
            activity.showRequest(applyRequests);
        }
    }
}
