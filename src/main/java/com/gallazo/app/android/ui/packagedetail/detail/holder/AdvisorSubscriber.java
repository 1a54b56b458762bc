/*
 * Delivers the advisor fetched for one topic row into that row's data binding, setting the topic
 * and the advisor response together; failures are only printed.
 */
package com.gallazo.app.android.ui.packagedetail.detail.holder;

import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.ui.packagedetail.detail.item.TopicItem;

import rx.Subscriber;

class AdvisorSubscriber extends Subscriber<AdvisorResponse> {
    final AdvisorViewHolder holder;
    final TopicItem item;

    AdvisorSubscriber(AdvisorViewHolder holder, TopicItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Uses the item captured when the request started. AdvisorViewHolder cancels the previous
     * subscription on each rebind, so only the reply for the latest item is applied.
     */
    @Override
    public void onNext(AdvisorResponse advisorResponse) {
        // binding variable ids for the topic and the advisor
        holder.binding.setVariable(26, item.topic);
        holder.binding.setVariable(4, advisorResponse);

    }
}
