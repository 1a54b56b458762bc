/*
 * Writes a fetched topic's title into a CommentViewModel's topicTitle field. A null topic changes
 * nothing, and errors are swallowed, so the title stays as it was.
 */
package com.gallazo.app.android.ui.comment.presenter;

import com.gallazo.app.android.network.model.Topic;

import rx.Subscriber;

class ViewModelTopicSubscriber extends Subscriber<Topic>
{
    final CommentViewModel viewModel;

    ViewModelTopicSubscriber(CommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Topic topic) {
        if (topic != null) {
            viewModel.topicTitle.set(topic.getTitle());
        }
    }
}
