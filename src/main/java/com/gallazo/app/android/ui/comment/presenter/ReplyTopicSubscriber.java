/*
 * Writes a fetched topic's title into a CommentReplyViewModel's topicTitle field. A null topic
 * changes nothing, and an error only prints its stack trace, so the title stays as it was.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.model.Topic;

import rx.Subscriber;

class ReplyTopicSubscriber extends Subscriber<Topic>
{
    final CommentReplyViewModel viewModel;

    ReplyTopicSubscriber(CommentReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Topic topic) {
        if (topic != null) {
            viewModel.topicTitle.set(topic.getTitle());
        }
    }
}
