/*
 * A one-shot source for an Observable that reads the Topic stored under "_topic" on
 * TopicDetailsActivity, hands it to the subscriber and completes.
 */
package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.model.Topic;

import rx.Observable;
import rx.Subscriber;

class TopicOnSubscribe implements Observable.OnSubscribe {

  final TopicDetailsActivity activity;

  TopicOnSubscribe(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    // The raw argument is cast to Subscriber; nothing else about it is checked.
    loadTopic(((Subscriber) o));
  }

  // Emits the activity's "_topic" value (possibly null), then completes.
  public void loadTopic(Subscriber<? super Topic> subscriber) {
    final Topic topic = (Topic) activity.get("_topic");
    // Both branches emit exactly one item before onCompleted, so subscribers must be ready for a
    // null Topic.
    if (topic != null) {
      subscriber.onNext(topic);
    } else {
      subscriber.onNext(null);
    }
    subscriber.onCompleted();
  }
}
