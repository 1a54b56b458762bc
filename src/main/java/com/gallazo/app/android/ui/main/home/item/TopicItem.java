/*
 * Home row of view type 7 wrapping one Topic for the topic card.
 */
package com.gallazo.app.android.ui.main.home.item;

import com.gallazo.app.android.network.model.Topic;

public class TopicItem extends HomeItem {
    public final Topic topic;

    public TopicItem(Topic topic) {
        super(7);
        this.topic = topic;
    }
}
