/*
 * Fills the view model's user name and avatar when the brief user lookup answers. Errors and
 * completion are ignored, so a failed lookup leaves those fields unset.
 */
package com.gallazo.app.android.ui.advice.list;

import com.gallazo.app.android.network.response.UserBriefResponse;

import rx.Subscriber;

class UserBriefCallback extends Subscriber<UserBriefResponse> {

    final AdviceViewModel viewModel;

    UserBriefCallback(AdviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(UserBriefResponse response) {
        if (response != null) {
            viewModel.userName.set(response.getName());
            viewModel.avatar.set(response.getAvatar());
        }
    }
}
