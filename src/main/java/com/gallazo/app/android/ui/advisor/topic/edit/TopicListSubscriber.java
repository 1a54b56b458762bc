/*
 * Receives the topic list response, always ending the pull-refresh indicator and reporting errors
 * through the presenter. The topics go into the adapter or, when no adapter exists yet, straight
 * into the presenter's shared list.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import com.gallazo.app.android.network.response.TopicListResponse;

import rx.Subscriber;

class TopicListSubscriber extends Subscriber<TopicListResponse> {

    final TopicListPresenter presenter;

    TopicListSubscriber(TopicListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.handleError(e);
        presenter.stopRefresh();
    }

    @Override
    public void onNext(TopicListResponse response) {
        presenter.stopRefresh();
        // When an adapter exists, a response whose topic list is null still clears the displayed
        // list.
        if (this.presenter.adapter != null && response != null) {
            this.presenter.adapter.setTopics(response.getTopics());
        } else if (response != null && response.getTopics() != null) {
            // The list arrived before the binding made the adapter, which will show these.
            this.presenter.topics.addAll(response.getTopics());
        }

    }
}
