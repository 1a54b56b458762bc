/*
 * Hands a loaded HotKeyWordsResponse to TopicSearchActivity.onHotKeyWordsLoaded, together with the
 * FlowLayout listener fixed at creation. This way one callback object carries both the activity
 * and the listener the keywords are shown with.
 */
package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.response.HotKeyWordsResponse;
import com.wefika.flowlayout.FlowLayout;

import rx.d.c_2;

final class HotKeyWordsAction implements c_2 {

  private final TopicSearchActivity activity;
  private final FlowLayout.a_2 listener;

  private HotKeyWordsAction(TopicSearchActivity activity, FlowLayout.a_2 listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public static c_2 create(TopicSearchActivity activity, FlowLayout.a_2 listener) {
    return new HotKeyWordsAction(activity, listener);
  }

  @Override public void call(Object o) {
    // The cast fails with ClassCastException if a value of another type is emitted.
    activity.onHotKeyWordsLoaded(listener, ((HotKeyWordsResponse) o));
  }
}
