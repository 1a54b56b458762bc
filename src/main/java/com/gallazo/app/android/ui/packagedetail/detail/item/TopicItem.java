/*
 * Topic row model wrapping one Topic, tagged TYPE_TOPIC.
 */
package com.gallazo.app.android.ui.packagedetail.detail.item;

import com.gallazo.app.android.network.model.Topic;

public class TopicItem extends DetailItem {
    public Topic topic;

    public TopicItem(Topic topic) {
        super(DetailItem.TYPE_TOPIC);
        this.topic = topic;
    }
}
