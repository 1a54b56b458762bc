/*
 * Delegates keyboard editor actions from a TextView to TopicSearchActivity.onEditorAction, passing
 * the view, action id and key event through unchanged.
 */
package com.gallazo.app.android.ui.topic.view;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

  private final TopicSearchActivity activity;

  private SearchEditorActionListener(TopicSearchActivity activity){
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(TopicSearchActivity activity) {
    return new SearchEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
    // The activity's boolean is returned as is; true tells the TextView the action was consumed.
    return activity.onEditorAction(v, actionId, event);
  }

}
