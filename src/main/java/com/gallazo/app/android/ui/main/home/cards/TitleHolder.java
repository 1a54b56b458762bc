/*
 * Text row used as a section heading in the home list. It extends the raw holder type, so getData
 * and setData are overridden to go through a TitleItem field. Any item passed in must be a
 * TitleItem, or the cast fails.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.gallazo.app.android.ui.main.home.item.HomeItem;
import com.gallazo.app.android.ui.main.home.item.TitleItem;

public class TitleHolder extends BaseViewHolder {
  private TitleItem titleData;

  @Override
  public  HomeItem getData(){
    return getTitleData();
  }

  @Override
  public void setData(HomeItem titleItem){
    setTitleData((TitleItem)titleItem);
  }

  public TitleItem getTitleData() {
    return titleData;
  }

  public TitleHolder(Context context) {
    super(new TextView(context), null);
    itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
  }

  /**
   * Text size is applied in raw pixels. An empty title drops all padding, so the row adds no space
   * around empty text; otherwise the padding is 40 by 25 pixels.
   */
  public void setTitleData(TitleItem titleItem) {
    super.setData(titleItem);
    this.titleData = titleItem;
    ((TextView) itemView).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleItem.textSize);
    ((TextView) itemView).setText(titleItem.title);
    ((TextView) itemView).setTextColor(Color.DKGRAY);
    itemView.setBackgroundColor(titleItem.color);
    if (TextUtils.isEmpty(titleItem.title)) {
      itemView.setPadding(0, 0, 0, 0);
    } else {
      itemView.setPadding(40, 25, 40, 25);
    }
  }

  @Override
  protected Intent createIntent() {
    return null;
  }
}
