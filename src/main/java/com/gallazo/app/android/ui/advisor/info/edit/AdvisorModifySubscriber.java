/*
 * Takes the advisor returned by a property update, rebinds it on the presenter and posts a
 * UserInfoChangedEvent on the default EventBus so other parts of the app can refresh. Errors go to
 * the presenter's handleError.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.event.UserInfoChangedEvent;
import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.Subscriber;

class AdvisorModifySubscriber extends Subscriber<AdvisorResponse> {

    final AdvisorInfoPresenter presenter;

    AdvisorModifySubscriber(AdvisorInfoPresenter presenter) {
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
        // A null response neither rebinds nor posts the event.
        if (response != null) {
            presenter.bindAdvisor(response);
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoChangedEvent());
        }
    }
}
