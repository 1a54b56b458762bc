package com.gallazo.app.android.ui.advisor.comment.holder;

import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.network.response.UserBriefResponse;

import rx.Subscriber;

/**
 * Puts the name from the user brief into the holder's name view, unless the holder has since been
 * bound to another comment.
 */
class UserBriefCallback extends Subscriber<UserBriefResponse> {
    final CommentHolder holder;
    final CommentResponse.Comment comment;

    UserBriefCallback(CommentHolder holder, CommentResponse.Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onNext(UserBriefResponse userBriefResponse) {
        if (userBriefResponse != null && holder.comment == comment) {
            holder.nameView.setText(userBriefResponse.getName());
        }
    }
}
