/*
 * Shared stateless Function that wraps each Topic in a new TopicAdapter.TopicItem returned as
 * Object, producing the same result as TopicItemMapper.
 */
package com.gallazo.app.android.ui.topic.view;

import java8.util.function.Function;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.topic.adapter.TopicAdapter;

final class TopicWrapMapper implements Function<Topic, Object> {
    private static final TopicWrapMapper INSTANCE = new TopicWrapMapper();

    private TopicWrapMapper() {
    }

    public static Function<Topic, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Topic topic) {
        // A fresh item on every call, so the results are never shared between topics or calls.
        return new TopicAdapter.TopicItem(topic);
    }
}
