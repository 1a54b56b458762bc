/*
 * Handles a status change response by reloading the whole topic list and ignoring the returned
 * topic; errors go to the list presenter's error handling.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import com.gallazo.app.android.network.model.Topic;

import rx.Subscriber;

class TopicStatusSubscriber extends Subscriber<Topic> {

    final TopicListPresenter presenter;

    TopicStatusSubscriber(TopicListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(Topic topic) {
        this.presenter.loadTopics();
    }
}
