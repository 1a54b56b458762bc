package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.model.Topic;

import rx.d.aa;

/**
 * One shared stateless instance. Both arguments must be Topic, and the result is whatever
 * combineTopics returns.
 */
final class TopicPairCombiner implements aa {

  private static final TopicPairCombiner INSTANCE = new TopicPairCombiner();

  private TopicPairCombiner() {
  }

  public static aa getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object first, Object second) {
    return TopicDetailsActivity.combineTopics(((Topic) first), ((Topic) second));
  }
}
