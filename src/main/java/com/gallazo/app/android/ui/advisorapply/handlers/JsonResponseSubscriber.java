package com.gallazo.app.android.ui.advisorapply.handlers;

import android.text.TextUtils;

import com.gallazo.app.android.network.request.AdvisorApplyRequest;

import rx.Subscriber;

class JsonResponseSubscriber extends Subscriber<String> {

    final AdvisorApplyModel model;

    JsonResponseSubscriber(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        model.loadApplication();
    }

    @Override
    public void onNext(String json) {
        // A null or empty string takes the same fallback as an error, loadApplication; otherwise
        // the text is mapped to an AdvisorApplyRequest and shown.
        if (TextUtils.isEmpty(json)) {
            model.loadApplication();
        } else {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            AdvisorApplyRequest request = gson.fromJson(json, AdvisorApplyRequest.class);
            model.showRequest(request);
        }
    }

}
