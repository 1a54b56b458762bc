/*
 * Rx callback that casts each emitted value to AdvisorResponse and sets it as the advisor on the
 * topic item binding it was created with; TopicAdapter subscribes it to advisor requests.
 */
package com.gallazo.app.android.ui.topic.adapter;

import com.gallazo.app.android.binding2.HomeItemTopicBinding;
import com.gallazo.app.android.network.response.AdvisorResponse;

import rx.functions.Action1;

/** Sets a loaded advisor on the topic item binding. */
final class AdvisorBinder implements Action1 {
  private final HomeItemTopicBinding topicView;
  private AdvisorBinder(HomeItemTopicBinding topicView) {
    this.topicView = topicView;
  }

  public static Action1 create(HomeItemTopicBinding topicView) {
    return new AdvisorBinder(topicView);
  }

  @Override
  public void call(Object t) {
    topicView.setAdvisor((AdvisorResponse) t);
  }
}
