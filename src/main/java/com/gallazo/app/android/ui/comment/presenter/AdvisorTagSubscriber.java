/*
 * Feeds the advisor's own comment tags into a CommentEditor and falls back to the default tags
 * when the advisor has too few tags or the request fails.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.response.AdvisorTagResponse;

import java.util.List;

import rx.Subscriber;

class AdvisorTagSubscriber extends Subscriber<AdvisorTagResponse>
{
    final CommentEditor owner;

    AdvisorTagSubscriber(CommentEditor owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.handleError(e);
        owner.loadCommentTags();
    }

    @Override
    public void onNext(AdvisorTagResponse advisorTagResponse) {
        if (advisorTagResponse != null) {
            List<AdvisorTagResponse.Tag> tags = advisorTagResponse.getTags();
            owner.addTagItems(tags);
            // Five or more advisor tags are enough to redraw at once; with fewer, the default-tag
            // request adds more chips and redraws when it returns.
            if (tags == null || tags.size() < 5) {
                owner.loadCommentTags();
            } else {
                owner.refreshTagViews();
            }
        } else {
            owner.loadCommentTags();
            owner.refreshTagViews();
        }
    }
}
