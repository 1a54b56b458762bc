/*
 * Passes a loaded advisor application to model.showRequest and any load failure to
 * model.onRequestLoadFailed. Completion does nothing, so the model hears only about the value or
 * the error.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import com.gallazo.app.android.network.request.AdvisorApplyRequest;

import rx.Subscriber;

class RequestSubscriber extends Subscriber<AdvisorApplyRequest> {

    final AdvisorApplyModel model;

    RequestSubscriber(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        model.onRequestLoadFailed(throwable);
    }

    @Override
    public void onNext(AdvisorApplyRequest applyRequests) {
        // A null request is ignored with no call back to the model.
        if (applyRequests != null) {
            model.showRequest(applyRequests);
        }
    }
}
