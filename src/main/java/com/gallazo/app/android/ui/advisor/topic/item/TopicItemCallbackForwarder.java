/*
 * Relays each of the four topic actions from an item view model to whatever listener the owning
 * view holder holds when the action fires. A listener set or replaced after binding is still
 * reached, and while none is set, every action does nothing.
 */
package com.gallazo.app.android.ui.advisor.topic.item;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicItemViewModel;

/**
 * Forwards the item's action callbacks to the view holder's listener, if one is set
 */
class TopicItemCallbackForwarder implements TopicItemViewModel.TopicActionListener {

    /**
     * The holder's listener is read on each call rather than copied here, so the lookup always
     * sees the current listener.
     */
    final TopicViewHolder viewHolder;

    TopicItemCallbackForwarder(TopicViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onEditClicked(Topic topic) {
        if (viewHolder.listener != null) {
            viewHolder.listener.onEditClicked(topic);
        }
    }

    @Override
    public void onCommentClicked(Topic model) {
        if (viewHolder.listener != null) {
            viewHolder.listener.onCommentClicked(model);
        }
    }

    @Override
    public void onOffShelfClicked(Topic model) {
        if (viewHolder.listener != null) {
            viewHolder.listener.onOffShelfClicked(model);
        }
    }

    @Override
    public void onResubmitClicked(Topic model) {
        if (viewHolder.listener != null) {
            viewHolder.listener.onResubmitClicked(model);
        }
    }

}
