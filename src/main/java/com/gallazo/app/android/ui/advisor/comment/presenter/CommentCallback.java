/*
 * Receives the comment list response for CommentPresenter. On success it stops the pull-refresh
 * indicator, then shows the comments. On error it passes the error to handleError, then stops the
 * indicator.
 */
package com.gallazo.app.android.ui.advisor.comment.presenter;

import com.gallazo.app.android.network.response.CommentResponse;

import rx.Subscriber;

class CommentCallback extends Subscriber<CommentResponse> {
    final CommentPresenter presenter;

    CommentCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable t) {
        presenter.handleError(t);
        presenter.finishRefresh();
    }

    @Override
    public void onNext(CommentResponse commentResponse) {
        presenter.finishRefresh();
        presenter.showComments(commentResponse);
    }
}
