/*
 * Backs a RecyclerView of an advisor's topics. Each row is inflated from item_topic_advisor, bound
 * to the topic at its position, and given a TopicActionRelay that routes row actions back through
 * this adapter's actionListener. The list passed to the constructor is the one the adapter reads
 * and later refills in place.
 */
package com.gallazo.app.android.ui.advisor.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicItemViewModel;
import com.gallazo.app.android.ui.advisor.topic.item.TopicViewHolder;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {

    private Context context;
    private List<Topic> topics;
    TopicItemViewModel.TopicActionListener actionListener;

    public TopicAdapter(Context context, List<Topic> topics) {
        this.context = context;
        this.topics = topics;
    }

    /**
     * Clears and refills the list held since construction instead of swapping the reference, so
     * any other holder of that list sees the new contents. A null argument leaves the list empty
     * and still triggers a full redraw.
     */
    public void setTopics(List<Topic> topics) {
        if (this.topics != null) {
            this.topics.clear();
        }
        if (topics != null) {
            this.topics.addAll(topics);
        }
        this.notifyDataSetChanged();
    }

    public void setActionListener(TopicItemViewModel.TopicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_topic_advisor, parent, false);
        TopicViewHolder holder = new TopicViewHolder(itemView);
        // The relay reads actionListener at click time, so setActionListener works whether it is
        // called before or after rows exist.
        holder.setListener(new TopicActionRelay(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        holder.bind(topics.get(position));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

}
