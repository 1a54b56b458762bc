/*
 * Binds one row of the favourite-advisor list. loadAdvisor cancels the row's earlier requests,
 * clears its state, then starts two requests for the given user: TopicListSubscriber stores the
 * topic list in topicList, and AdvisorBriefSubscriber sets the brief on the binding. A click on
 * the row reads topicList and opens the details of its first topic, so clicks made before the list
 * arrives do nothing.
 */
package com.gallazo.app.android.ui.favoriteadvisor.presenter.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.binding2.ItemAdvisorFavoriteBinding;
import com.gallazo.app.android.network.api.AdvisorApi;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.response.TopicListResponse;
import com.gallazo.app.android.ui.topic.view.TopicDetailsActivity;

import rx.Subscription;

public class TopicViewHolder extends RecyclerView.ViewHolder  {

    /**
     * Created from the item view in the constructor; AdvisorBriefSubscriber writes the advisor
     * into it.
     */
    final ItemAdvisorFavoriteBinding binding;

    public interface TopicListener {
        void onTopicSelected(String topicId);
    }

    /**
     * Package-visible so TopicListSubscriber can set it; it is null until the list for the current
     * user arrives.
     */
    TopicListResponse topicList;
    private Subscription topicSubscription;
    private Subscription advisorSubscription;

    public TopicViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(view -> openTopicDetails(itemView, view));
    }

    // Opens the first topic of the advisor once the topic list has been loaded
    private void openTopicDetails(View itemView, View view) {
        // With no list yet, or an empty list, the click is ignored; otherwise only the topic at
        // index 0 is opened.
        if(null != topicList && topicList.getTopics().size() > 0) {
            TopicDetailsActivity.show(itemView.getContext(), topicList.getTopics().get(0).getId());
        }
    }

    public void loadAdvisor(String userId) {
        // Cancelling before subscribing again keeps a late reply for a previously bound user from
        // landing in this reused row.
        if (topicSubscription != null) {
            topicSubscription.unsubscribe();
        }
        if (advisorSubscription != null) {
            advisorSubscription.unsubscribe();
        }
        // The previous advisor's topics and brief go too, so the row neither shows nor opens them.
        topicList = null;
        binding.setAdvisor(null);
        // A null or empty user id leaves the row cleared and starts no request.
        if(!TextUtils.isEmpty(userId)) {
            topicSubscription = ApiManager.createService(TopicApi.class)
                    .listUserTopics(userId)
                    .subscribe(new TopicListSubscriber(this));
            advisorSubscription = ApiManager.createService(AdvisorApi.class)
                    .getAdvisorBrief(userId)
                    .subscribe(new AdvisorBriefSubscriber(this));
        }
    }
}
