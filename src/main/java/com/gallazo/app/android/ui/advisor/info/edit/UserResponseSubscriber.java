package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.network.response.UserResponse;

import rx.ek;

/**
 * Receives the loaded user for the presenter.
 */
class UserResponseSubscriber extends ek<UserResponse> {

    final AdvisorInfoPresenter presenter;

    UserResponseSubscriber(AdvisorInfoPresenter presenter) {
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
    public void a(UserResponse response) {
        // A null user is ignored, leaving the presenter's fields unchanged.
        if (response != null) {
            presenter.user = response;
            presenter.bindUser(response);
        }
    }
}
