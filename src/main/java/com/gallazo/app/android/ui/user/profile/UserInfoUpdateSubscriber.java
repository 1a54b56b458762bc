/*
 * Receives the user returned after the avatar update: it posts a UserInfoChangedEvent on the
 * default EventBus so other subscribers can refresh, then rebinds the presenter's fields from that
 * user; errors go to the presenter's handleError.
 */
package com.gallazo.app.android.ui.user.profile;

import com.gallazo.app.android.event.UserInfoChangedEvent;
import com.gallazo.app.android.network.response.UserResponse;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class UserInfoUpdateSubscriber extends Subscriber<UserResponse> {
    final UserInfoPresenter presenter;

    UserInfoUpdateSubscriber(UserInfoPresenter presenter) {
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
        EventBus.getDefault().post(new UserInfoChangedEvent());
        presenter.bindUserInfo(userResponse);
    }
}
