package com.gallazo.app.android.ui.advisorapply.handlers;

import android.text.TextUtils;

import com.gallazo.app.android.network.request.AdvisorApplyRequest;

import rx.ek;

class JsonResponseSubscriber extends ek<String> {

    final AdvisorApplyActivity2 activity;

    JsonResponseSubscriber(AdvisorApplyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void m_() {

    }

    @Override
    public void a(Throwable throwable) {
        activity.submitRequest();
    }

    @Override
    public void a(String json) {
        // A null or empty string takes the same fallback as an error, submitRequest; otherwise the
        // text is mapped to an AdvisorApplyRequest and shown.
        if (TextUtils.isEmpty(json)) {
            activity.submitRequest();
        } else {
            com.b.a.k gson = new com.b.a.k();
            AdvisorApplyRequest request = gson.a(json, AdvisorApplyRequest.class);
            activity.showRequest(request);
        }
    }

}
