package com.gallazo.app.android.ui.advisorapply.handlers;

import com.gallazo.app.android.network.request.AdvisorApplyRequest;

import rx.Subscriber;

class RequestSubscriber extends Subscriber<AdvisorApplyRequest> {

    final AdvisorApplyModel activity;

    RequestSubscriber(AdvisorApplyModel activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Load failures go to onRequestLoadFailed rather than handleError.
        activity.onRequestLoadFailed(throwable);
    }

    @Override
    public void onNext(AdvisorApplyRequest applyRequests) {
        // A null request is ignored with no call back to the activity.
        if (applyRequests != null) {
            activity.showRequest(applyRequests);
        }
    }
}
