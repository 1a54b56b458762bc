/*
 * Passes a payment request's retrofit2 Response straight to TopicDetailsActivity.onPayResponse; it
 * holds no state besides the activity.
 */
package com.gallazo.app.android.ui.topic.view;

import retrofit2.Response;
import rx.d.c_2;

final class PayResponseAction implements c_2 {

  private final TopicDetailsActivity activity;

  private PayResponseAction(TopicDetailsActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(TopicDetailsActivity activity) {
    return new PayResponseAction(activity);
  }

  @Override public void call(Object o) {
    // The cast throws ClassCastException for non-Response values.
    activity.onPayResponse(((Response) o));
  }
}
