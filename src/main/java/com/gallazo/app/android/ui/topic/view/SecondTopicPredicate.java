package com.gallazo.app.android.ui.topic.view;

import b.b.b.cd;

import com.gallazo.app.android.network.model.Topic;

/**
 * Stateless singleton that implements cd for Topic by handing each topic to
 * TopicSimpleListActivity._lambda$null$87 and returning that method's boolean as its own result.
 */
final class SecondTopicPredicate implements cd<Topic> {
    private static final SecondTopicPredicate INSTANCE = new SecondTopicPredicate();

    private SecondTopicPredicate() {
    }

    public static cd<Topic> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Topic topic) {
        return TopicSimpleListActivity._lambda$null$87(topic);
    }
}
