/*
 * Topic card that binds the topic at once and loads its advisor over the network, opening the
 * topic's details when tapped. setData cancels any request still running for the previous topic
 * before starting a new one, so a recycled holder cannot show an advisor that belongs to another
 * topic.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.binding2.HomeItemTopicBinding;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.main.home.item.TopicItem;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;

import rx.Observable;
import rx.Subscription;

public final class TopicHolder extends BaseViewHolder<TopicItem> {
  private final HomeItemTopicBinding binding;
  private Topic topic;
  private AdvisorApi advisorService;
  private Subscription advisorSubscription;

  public TopicHolder(HomeItemTopicBinding binding, BaseListAdapter.OnIntentClickListener clickListener) {
    super(binding.getRoot(), clickListener);
    this.binding = binding;
    advisorService = ApiManager.createService(AdvisorApi.class);
  }

  @Override
  public void setData(TopicItem data) {
    super.setData(data);
    topic = data.topic;
    binding.setTopic(topic);
    binding.cornerIcon.setVisibility(topic.isPromoteFlag() ? View.VISIBLE : View.GONE);
    String advisorId = topic.getAdvisorId();
    if (advisorSubscription != null) {
      advisorSubscription.unsubscribe();
      advisorSubscription = null;
    }
    // Clearing the advisor first makes the card show none, not the old one, until the response
    // arrives, and an empty advisor id leaves it empty.
    binding.setAdvisor(null);
    // load the topic's advisor and bind it once it arrives
    if (!TextUtils.isEmpty(advisorId)) {
      Observable<AdvisorResponse> advisor = advisorService.getAdvisor(advisorId);
      advisorSubscription = advisor.subscribe(advisorResponse -> binding.setAdvisor(advisorResponse), ErrorLogger.getInstance());
    }
  }

  @Override
  protected Intent createIntent() {
    // Uses the topic from the latest setData call.
    return TopicDetailsActivity.newIntent(itemView.getContext(), topic);
  }

}
