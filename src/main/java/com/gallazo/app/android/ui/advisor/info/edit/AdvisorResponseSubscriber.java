/*
 * Delivers the first advisor fetch to the presenter. A non-null response is stored and bound into
 * the screen fields, and any error goes to handleError.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.Subscriber;

class AdvisorResponseSubscriber extends Subscriber<AdvisorResponse> {

    final AdvisorInfoPresenter presenter;

    AdvisorResponseSubscriber(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(AdvisorResponse response) {
        if (response != null) {
            presenter.advisor = response;
            presenter.bindAdvisor(response);
        }
    }
}
