/*
 * Shared stateless Function that wraps each Topic in a new TopicAdapter.TopicItem and returns it
 * typed as Object.
 */
package com.gallazo.app.android.ui.topic.view;

import java8.util.function.Function;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.topic.adapter.TopicAdapter;

final class TopicItemMapper implements Function<Topic, Object> {
    private static final TopicItemMapper INSTANCE = new TopicItemMapper();

    private TopicItemMapper() {
    }

    public static Function<Topic, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Topic topic) {
        // Each call allocates a new wrapper, so mapping the same Topic twice yields two distinct
        // items.
        return new TopicAdapter.TopicItem(topic);
    }
}
