/*
 * Binds one topic row of a RecyclerView. The action button's colours, background, label and
 * visibility are chosen from the topic's status, and then a fresh TopicItemViewModel wrapping the
 * topic and a TopicItemCallbackForwarder is handed to the data binding. The listener field is
 * package-visible so the forwarder can read it when an action fires, which lets setListener be
 * called before or after bind.
 */
package com.gallazo.app.android.ui.advisor.topic.item;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ItemTopicAdvisorBinding;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.model.TopicState;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicItemViewModel;

public class TopicViewHolder extends RecyclerView.ViewHolder {

    private final ItemTopicAdvisorBinding binding;

    TopicItemViewModel.TopicActionListener listener;

    public TopicViewHolder(View itemView) {
        super(itemView);
        binding = (ItemTopicAdvisorBinding) DataBindingUtil.bind(itemView);
    }

    public void setListener(TopicItemViewModel.TopicActionListener listener) {
        this.listener = listener;
    }

    public void bind(Topic topic) {
        // A null binding or topic returns early and leaves the row's views exactly as an earlier
        // bind left them.
        if (binding == null || topic == null) {
            return;
        }

        TopicState state = topic.getStatus();
        // Normal topics get the off-shelf style, FromSale and RejectReviewed topics get the
        // on-shelf style, and every other status hides the button with GONE so it takes no space
        // in the row.
        if (state == TopicState.Normal) {
            binding.actionView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_white));
            binding.actionView.setBackgroundResource(R.drawable.background_button_topic_dowm);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.actionView.setText("下架");
            binding.actionView.setTextColor(Color.parseColor("#DDDDDD"));
        } else if (state == TopicState.FromSale || state == TopicState.RejectReviewed) {
            binding.actionView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_text_button_topic_down));
            binding.actionView.setBackgroundResource(R.drawable.background_button_topic_up);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.actionView.setText("上架");
            binding.actionView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.actionView.setVisibility(View.GONE);
        }
        // A new view model and forwarder are built on each bind, so a recycled row never keeps the
        // previous topic's callbacks.
        binding.setTopic(new TopicItemViewModel(topic, new TopicItemCallbackForwarder(this)));
    }

}
