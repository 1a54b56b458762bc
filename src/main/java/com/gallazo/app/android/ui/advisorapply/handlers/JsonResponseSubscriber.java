package com.gallazo.app.android.ui.advisorapply.handlers;

import android.text.TextUtils;

import com.gallazo.app.android.network.request.AdvisorApplyRequest;

import rx.Subscriber;

class JsonResponseSubscriber extends Subscriber<String> {

    final AdvisorApplyModel activity;

    JsonResponseSubscriber(AdvisorApplyModel activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.submitRequest();
    }

    @Override
    public void onNext(String json) {
        // A null or empty string takes the same fallback as an error, submitRequest; otherwise the
        // text is mapped to an AdvisorApplyRequest and shown.
        if (TextUtils.isEmpty(json)) {
            activity.submitRequest();
        } else {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            AdvisorApplyRequest request = gson.fromJson(json, AdvisorApplyRequest.class);
            activity.showRequest(request);
        }
    }

}
