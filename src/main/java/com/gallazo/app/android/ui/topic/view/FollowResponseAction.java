/*
 * Routes a follow request's result into TopicDetailsActivity.onFollowResponse, passing along the
 * menu item this action was built with.
 */
package com.gallazo.app.android.ui.topic.view;

import android.view.MenuItem;

import retrofit2.Response;
import rx.d.c_2;

final class FollowResponseAction implements c_2 {

  private final TopicDetailsActivity activity;
  private final MenuItem item;

  private FollowResponseAction(TopicDetailsActivity activity, MenuItem item) {
    this.activity = activity;
    this.item = item;
  }

  public static c_2 create(TopicDetailsActivity activity, MenuItem item) {
    return new FollowResponseAction(activity, item);
  }

  @Override public void call(Object o) {
    // The argument must be a retrofit2 Response; anything else throws ClassCastException here.
    activity.onFollowResponse(item, ((Response) o));
  }
}
