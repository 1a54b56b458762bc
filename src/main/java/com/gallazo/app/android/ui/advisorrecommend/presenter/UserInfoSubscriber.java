/*
 * Subscriber for the profile request made for a logged-in user. It copies the user name and mobile
 * into the presenter's bound fields, overwriting what they hold at that moment, and passes errors
 * to handleError.
 */
package com.gallazo.app.android.ui.advisorrecommend.presenter;

import com.gallazo.app.android.network.response.UserResponse;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber<UserResponse> {
    final RecommendPresenter presenter;

    UserInfoSubscriber(RecommendPresenter presenter) {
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
        presenter.name.set(userResponse.getUserName());
        presenter.mobile.set(userResponse.getMobile());
    }
}
