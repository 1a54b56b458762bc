/*
 * Sends a menu-item request's Response to TopicDetailsActivity.onMenuItemResponse along with the
 * MenuItem captured at creation.
 */
package com.gallazo.app.android.ui.topic.view;

import android.view.MenuItem;

import retrofit2.Response;
import rx.d.c_2;

final class MenuItemResponseAction implements c_2 {

  private final TopicDetailsActivity activity;
  private final MenuItem item;

  private MenuItemResponseAction(TopicDetailsActivity activity, MenuItem item) {
    this.activity = activity;
    this.item = item;
  }

  public static c_2 create(TopicDetailsActivity activity, MenuItem item) {
    return new MenuItemResponseAction(activity, item);
  }

  @Override public void call(Object o) {
    // The cast assumes the source emits retrofit2 Response objects.
    activity.onMenuItemResponse(item, ((Response) o));
  }
}
