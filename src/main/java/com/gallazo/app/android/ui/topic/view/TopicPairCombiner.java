/*
 * A shared, stateless Func2 that merges two Topic values by delegating to
 * TopicDetailsActivity.combineTopics.
 */
package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.model.Topic;

import rx.functions.Func2;

final class TopicPairCombiner implements Func2 {

  private static final TopicPairCombiner INSTANCE = new TopicPairCombiner();

  private TopicPairCombiner() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object first, Object second) {
    // Both arguments are cast to Topic, and the order first then second is kept in the call.
    return TopicDetailsActivity.combineTopics(((Topic) first), ((Topic) second));
  }
}
