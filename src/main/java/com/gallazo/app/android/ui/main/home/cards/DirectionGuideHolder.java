/*
 * Card holder for a theme item with a fixed tap target: setData only stores the item, and
 * createIntent always builds an intent for the direction guide screen.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.content.Intent;

import com.gallazo.app.android.binding2.HomeItemThemeBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.direction.DirectionGuideActivity;
import com.gallazo.app.android.ui.main.home.item.ThemeItem;

public class DirectionGuideHolder extends BindingViewHolder<ThemeItem, HomeItemThemeBinding> {
  public DirectionGuideHolder(HomeItemThemeBinding binding, BaseListAdapter.OnIntentClickListener clickListener) {
    super(binding, clickListener);
  }

  @Override
  public void setData(ThemeItem data) {
    super.setData(data);
  }

  /**
   * Unlike most holders here, it returns a real intent instead of null.
   */
  @Override
  protected Intent createIntent() {
    return new Intent(itemView.getContext(), DirectionGuideActivity.class);
  }
}
