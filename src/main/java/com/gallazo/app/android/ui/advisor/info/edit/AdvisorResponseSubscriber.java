package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.ek;

/**
 * Receives the loaded advisor for the presenter.
 */
class AdvisorResponseSubscriber extends ek<AdvisorResponse> {

    final AdvisorInfoPresenter presenter;

    AdvisorResponseSubscriber(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void m_() {

    }

    @Override
    public void a(Throwable e) {
        // Errors are passed to the presenter's handleError.
        presenter.handleError(e);
    }

    @Override
    public void a(AdvisorResponse response) {
        // A null advisor is ignored, so later edits stay blocked until one arrives.
        if (response != null) {
            presenter.advisor = response;
            presenter.bindAdvisor(response);
        }
    }
}
