package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.event.UserInfoChangedEvent;
import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.ek;

/**
 * Receives the advisor returned after a property update.
 */
class AdvisorModifySubscriber extends ek<AdvisorResponse> {

    final AdvisorInfoPresenter presenter;

    AdvisorModifySubscriber(AdvisorInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void m_() {

    }

    @Override
    public void a(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void a(AdvisorResponse response) {
        // A null response skips both the rebind and the UserInfoChangedEvent.
        if (response != null) {
            presenter.bindAdvisor(response);
            // The event is created only after the presenter has rebound the new values.
            org.greenrobot.eventbus.c_2.a().d(new UserInfoChangedEvent());
        }
    }
}
