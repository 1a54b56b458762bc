/*
 * Passes a loaded Topic to TopicDetailsActivity.onTopicLoaded; the value may be null when the
 * upstream source emits null.
 */
package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.model.Topic;

import rx.d.c_2;

final class TopicLoadAction implements c_2 {

  private final TopicDetailsActivity activity;

  private TopicLoadAction(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(TopicDetailsActivity activity) {
    return new TopicLoadAction(activity);
  }

  @Override public void call(Object o) {
    // A null reaches the activity unchanged, since the cast of null succeeds.
    activity.onTopicLoaded(((Topic) o));
  }
}
