/*
 * Forwards a Void emission to TopicSearchActivity.onSearchVoid, so a signal that carries no data
 * reaches the activity.
 */
package com.gallazo.app.android.ui.topic.view;

import rx.d.c_2;

final class SearchVoidAction implements c_2 {

  private final TopicSearchActivity activity;

  private SearchVoidAction(TopicSearchActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(TopicSearchActivity activity) {
    return new SearchVoidAction(activity);
  }

  @Override public void call(Object o) {
    // A Void can only hold null, so the activity gets no information beyond the call itself.
    activity.onSearchVoid(((Void) o));
  }
}
