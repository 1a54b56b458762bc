/*
 * Row holder for a topic: every bind looks up the topic's advisor and lets AdvisorSubscriber write
 * the topic and the advisor into the layout's data binding.
 */
package com.gallazo.app.android.ui.packagedetail.detail.holder;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.ui.packagedetail.detail.item.TopicItem;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class AdvisorViewHolder extends BaseViewHolder<TopicItem> {
    /**
     * Binding obtained from the row view; AdvisorSubscriber sets its variables directly.
     */
    final ViewDataBinding binding;
    private Subscription subscription;

    public AdvisorViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(TopicItem item) {
        // A recycled holder is rebound to a new topic, so the pending request for the old one is
        // cancelled first; otherwise its late reply could overwrite this row.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ApiManager.createService(AdvisorApi.class).getAdvisor(item.topic.getAdvisorId())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AdvisorSubscriber(this, item));

    }
}
