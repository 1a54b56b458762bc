/*
 * Plain gray strip that separates home cards, with its height set per item.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.gallazo.app.android.ui.main.home.item.SpaceItem;

public class SpacerHolder extends BaseViewHolder<SpaceItem> {
  public SpacerHolder(Context context) {
    super(new View(context), null);
    itemView.setBackgroundColor(Color.parseColor("#eeeeee"));
  }

  @Override
  public void setData(SpaceItem data) {
    // applyDimension reads its first argument as the unit, so data.background picks the unit and
    // data.height the amount, converted to pixels with the display metrics.
    super.setData(data);
    // The spacer spans the list width.
    itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        (int) TypedValue.applyDimension(data.background, data.height, itemView.getResources().getDisplayMetrics())));
  }

  @Override
  protected Intent createIntent() {
    return null;
  }
}
