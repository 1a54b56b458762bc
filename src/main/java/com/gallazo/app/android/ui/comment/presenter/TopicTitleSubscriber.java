/*
 * Puts the fetched topic's title into the CommentEditor's topicTitle field for binding; a null
 * topic is ignored, and errors are passed to the editor's error handling.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.model.Topic;

import rx.Subscriber;

class TopicTitleSubscriber extends Subscriber<Topic>
{
    final CommentEditor owner;

    TopicTitleSubscriber(CommentEditor owner) {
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
    public void onNext(Topic topic) {
        if (topic != null) {
            owner.topicTitle.set(topic.getTitle());
        }
    }
}
