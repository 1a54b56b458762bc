/*
 * Receives the profile fetched when UserInfoPresenter is built and passes it to bindUserInfo for
 * display; an error goes to the presenter's inherited handleError, and completion is ignored.
 */
package com.gallazo.app.android.ui.user.profile;

import com.gallazo.app.android.network.response.UserResponse;

import rx.Subscriber;

class UserInfoLoadSubscriber extends Subscriber<UserResponse> {
    final UserInfoPresenter presenter;

    UserInfoLoadSubscriber(UserInfoPresenter presenter) {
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
    public void onNext(UserResponse userResponse) {
        presenter.bindUserInfo(userResponse);
    }
}
