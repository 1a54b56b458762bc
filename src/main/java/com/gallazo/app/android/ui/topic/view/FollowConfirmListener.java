/*
 * Forwards a click from the dialog type e to TopicDetailsActivity.onFollowConfirmed. It passes on
 * the follow update request and menu item captured when the listener was built, plus the dialog
 * that fired the click.
 */
package com.gallazo.app.android.ui.topic.view;

import android.view.MenuItem;

import cn.pedant.SweetAlert.e;

import com.gallazo.app.android.network.request.FollowUpdateRequest;

final class FollowConfirmListener implements e.a_2 {

  private final TopicDetailsActivity activity;
  private final FollowUpdateRequest request;
  private final MenuItem item;

  private FollowConfirmListener(TopicDetailsActivity activity, FollowUpdateRequest request,
      MenuItem item) {
    this.activity = activity;
    this.request = request;
    this.item = item;
  }

  /**
   * The constructor is private, so this factory is the only way to build one, and callers see only
   * the e.a_2 type.
   */
  public static e.a_2 create(TopicDetailsActivity activity, FollowUpdateRequest request,
      MenuItem item) {
    return new FollowConfirmListener(activity, request, item);
  }

  @Override public void onClick(e sweetAlertDialog) {
    activity.onFollowConfirmed(request, item, sweetAlertDialog);
  }
}
