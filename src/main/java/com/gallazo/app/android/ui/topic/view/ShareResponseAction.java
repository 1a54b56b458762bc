/*
 * Delivers a ShareResponse to TopicDetailsActivity.onShareResponse; the activity reference is its
 * only state.
 */
package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.response.ShareResponse;

import rx.d.c_2;

final class ShareResponseAction implements c_2 {

  private final TopicDetailsActivity activity;

  private ShareResponseAction(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(TopicDetailsActivity activity) {
    return new ShareResponseAction(activity);
  }

  @Override public void call(Object o) {
    // The cast throws ClassCastException if anything other than a ShareResponse is emitted.
    activity.onShareResponse(((ShareResponse) o));
  }
}
