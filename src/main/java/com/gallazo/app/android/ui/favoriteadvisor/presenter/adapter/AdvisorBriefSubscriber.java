/*
 * Receives the advisor brief that TopicViewHolder.loadAdvisor requests and writes it into that
 * holder's row binding; completion and errors leave the row as it is.
 */
package com.gallazo.app.android.ui.favoriteadvisor.presenter.adapter;

import com.gallazo.app.android.network.response.AdvisorBriefResponse;

import rx.Subscriber;

class AdvisorBriefSubscriber extends Subscriber<AdvisorBriefResponse> {

    final TopicViewHolder holder;

    AdvisorBriefSubscriber(TopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(AdvisorBriefResponse briefResponse) {
        // A null item is skipped, so the binding keeps the null advisor that loadAdvisor set.
        if(null != briefResponse) {
            holder.binding.setAdvisor(briefResponse);
        }
    }
}
