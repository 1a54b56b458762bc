/*
 * Delegates view clicks to TopicSearchActivity.onSearchClick, so the handling logic stays on the
 * activity while the view gets a small listener object.
 */
package com.gallazo.app.android.ui.topic.view;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

  private final TopicSearchActivity activity;

  private SearchClickListener(TopicSearchActivity activity){
    this.activity = activity;
  }

  public static View.OnClickListener create(TopicSearchActivity activity) {
    return new SearchClickListener(activity);
  }

  @Override
  public void onClick(View v){
    activity.onSearchClick(v);
  }

}
