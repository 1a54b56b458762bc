/*
 * Delivers the user fetch to the presenter. A non-null response is stored and bound into the
 * education and year fields, and errors go to handleError.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.network.response.UserResponse;

import rx.Subscriber;

class UserResponseSubscriber extends Subscriber<UserResponse> {

    final AdvisorInfoPresenter presenter;

    UserResponseSubscriber(AdvisorInfoPresenter presenter) {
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
    public void onNext(UserResponse response) {
        if (response != null) {
            presenter.user = response;
            presenter.bindUser(response);
        }
    }
}
