/*
 * Base for home-list card holders, keeping the last bound item so subclasses that override setData
 * and call super still answer getData with it.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.main.home.item.HomeItem;

public abstract class BaseViewHolder<T extends HomeItem> extends BaseListAdapter.ClickableViewHolder {
  private T data;

  public T getData() {
    return data;
  }

  public BaseViewHolder(View itemView, BaseListAdapter.OnIntentClickListener clickListener) {
    super(itemView, clickListener);
  }

  public void setData(T data) {
    this.data = data;
  }
}
