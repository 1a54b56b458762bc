/*
 * Contract between a tab host and its tabs; each TabListener supplies an id, tag, title view and
 * change callback.
 */
package com.gallazo.app.android.ui.base;

import android.view.View;

public interface TabContainer {
  void init(TabContainer container);

  public interface TabListener {
    int getId();
    String getTag();

    View getTitleView(TabContainer container, String tag, int position);

    void onChange(TabContainer container, int tabIndex, boolean force);
  }
}
