/*
 * Forwards each of the four row actions to whatever listener the adapter holds at the moment of
 * the click. Because the listener is looked up on every call, a relay created with a view holder
 * keeps working even if the adapter's listener is set or replaced later. When that listener is
 * null, the click does nothing.
 */
package com.gallazo.app.android.ui.advisor.topic;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicItemViewModel;

class TopicActionRelay implements TopicItemViewModel.TopicActionListener {

    final TopicAdapter adapter;

    TopicActionRelay(TopicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEditClicked(Topic topic) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onEditClicked(topic);
        }
    }

    @Override
    public void onCommentClicked(Topic topic) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onCommentClicked(topic);
        }
    }

    @Override
    public void onOffShelfClicked(Topic topic) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onOffShelfClicked(topic);
        }
    }

    @Override
    public void onResubmitClicked(Topic topic) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onResubmitClicked(topic);
        }
    }
}
