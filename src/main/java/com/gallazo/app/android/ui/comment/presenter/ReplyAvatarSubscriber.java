/*
 * Copies the avatar from a fetched user brief into a CommentReplyViewModel; a null response leaves
 * the avatar unchanged.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.response.UserBriefResponse;

import rx.Subscriber;

class ReplyAvatarSubscriber extends Subscriber<UserBriefResponse>
{
    final CommentReplyViewModel viewModel;

    ReplyAvatarSubscriber(CommentReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Failures are ignored, so the avatar field keeps whatever value it had.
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
