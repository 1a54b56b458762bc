/*
 * Sends a topic-loading failure to TopicDetailsActivity.onTopicLoadError so the activity decides
 * how to react.
 */
package com.gallazo.app.android.ui.topic.view;

import rx.d.c_2;

final class TopicLoadErrorAction implements c_2 {

  private final TopicDetailsActivity activity;

  private TopicLoadErrorAction(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(TopicDetailsActivity activity) {
    return new TopicLoadErrorAction(activity);
  }

  @Override public void call(Object o) {
    // The cast expects the error channel to carry a Throwable.
    activity.onTopicLoadError(((Throwable) o));
  }
}
