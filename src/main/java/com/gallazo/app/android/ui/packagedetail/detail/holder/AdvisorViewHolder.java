package com.gallazo.app.android.ui.packagedetail.detail.holder;

import android.databinding.an;
import android.databinding.k;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.ui.packagedetail.detail.item.TopicItem;

import rx.h.h;

public class AdvisorViewHolder extends BaseViewHolder<TopicItem> {
    final an binding;

    public AdvisorViewHolder(View itemView) {
        super(itemView);
        this.binding = k.a(itemView);
    }

    @Override
    public void bind(TopicItem item) {
        // Every bind starts a new advisor request. The binding is filled only when the request
        // returns, so a recycled holder shows its earlier data until then.
        ApiManager.createService(AdvisorApi.class).getAdvisor(item.topic.getAdvisorId())
                .d(h.e())
                .a(rx.a.b.a_2.a())
                .b(new AdvisorSubscriber(this, item));
    }
}
