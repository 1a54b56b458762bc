/*
 * Copies the avatar from a fetched user brief into a CommentViewModel's avatar field; a null
 * response leaves the field unchanged.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.response.UserBriefResponse;

import rx.Subscriber;

class AvatarSubscriber extends Subscriber<UserBriefResponse>
{
    final CommentViewModel viewModel;

    AvatarSubscriber(CommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are dropped, so the avatar keeps whatever value it had.
     */
    @Override
    public void onError(Throwable e1) {
    }

    @Override
    public void onNext(UserBriefResponse userBriefResponse) {
        if (userBriefResponse != null) {
            viewModel.avatar.set(userBriefResponse.getAvatar());
        }
    }
}
