package com.gallazo.app.android.ui.advisor.comment.holder;

import com.gallazo.app.android.network.response.UserBriefResponse;

import rx.Subscriber;

/**
 * Puts the name from the user brief into the holder's name view.
 */
class UserBriefCallback extends Subscriber<UserBriefResponse> {
    final CommentHolder holder;

    UserBriefCallback(CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onNext(UserBriefResponse userBriefResponse) {
        if (userBriefResponse != null) {
            holder.nameView.setText(userBriefResponse.getName());
        }
    }
}
