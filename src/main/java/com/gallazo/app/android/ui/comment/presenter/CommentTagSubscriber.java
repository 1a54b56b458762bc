/*
 * Turns the default comment tag strings into read-only chips with a count of 0 and inserts each
 * one before the add button of the CommentEditor. The chips are redrawn once after all are added,
 * and errors go to the editor's error handling.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.response.AdvisorTagResponse;
import com.gallazo.app.android.network.response.CommentTagResponse;

import rx.Subscriber;

class CommentTagSubscriber extends Subscriber<CommentTagResponse>
{
    final CommentEditor owner;

    CommentTagSubscriber(CommentEditor owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.handleError(e);
    }

    @Override
    public void onNext(CommentTagResponse commentTagResponse) {
        if (commentTagResponse != null) {
            // getTags is iterated directly, so a non-null response must carry a non-null list.
            for (String str : commentTagResponse.getTags()) {
                owner.addTagItem(new CommentEditor.TagItem(new AdvisorTagResponse.Tag(str, 0), true, false, false, false, false));
            }
            owner.refreshTagViews();
        }
    }
}
