/*
 * Receives the advisor's topic list that TopicViewHolder.loadAdvisor requests and stores it on the
 * holder, where the row's click handler reads it later.
 */
package com.gallazo.app.android.ui.favoriteadvisor.presenter.adapter;

import com.gallazo.app.android.network.response.TopicListResponse;

import rx.Subscriber;

class TopicListSubscriber extends Subscriber<TopicListResponse> {

    final TopicViewHolder holder;

    TopicListSubscriber(TopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(TopicListResponse topicListResponse) {
        // A null response is stored as is, and the click handler treats that as no list loaded.
        holder.topicList = topicListResponse;
    }
}
