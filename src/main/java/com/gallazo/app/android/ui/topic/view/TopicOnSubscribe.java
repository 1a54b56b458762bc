package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.model.Topic;

import rx.bh;
import rx.ek;

/**
 * Reads "_topic" from the activity each time call() runs, not at construction, so every subscriber
 * sees the current value.
 */
class TopicOnSubscribe implements bh.f {

  final TopicDetailsActivity activity;

  TopicOnSubscribe(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    loadTopic(((ek) o));
  }

  // Emits the activity's "_topic" value (possibly null), then completes.
  public void loadTopic(ek<? super Topic> subscriber) {
    final Topic topic = (Topic) activity.get("_topic");
    if (topic != null) {
      subscriber.a(topic);
    } else {
      ((ek) subscriber).a((Object) null);
    }
    subscriber.m_();
  }
}
