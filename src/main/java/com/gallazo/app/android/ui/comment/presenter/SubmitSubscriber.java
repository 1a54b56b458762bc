/*
 * Handles the reply to creating a comment. On success it shows a confirmation toast and closes the
 * editor's activity with RESULT_OK; on failure the editor's error handling runs and the screen
 * stays open.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.response.CommentResponse;

import rx.Subscriber;

class SubmitSubscriber extends Subscriber<CommentResponse.Comment>
{
    final CommentEditor owner;

    SubmitSubscriber(CommentEditor owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        owner.handleError(throwable);
    }

    @Override
    public void onNext(CommentResponse.Comment comment) {
        owner.showToast("评价成功");
        owner.finishWithResult();
    }
}
