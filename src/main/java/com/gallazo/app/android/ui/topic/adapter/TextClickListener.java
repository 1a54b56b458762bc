/*
 * Click handler for one text row. It stores the holder and the listener and forwards each click to
 * TextViewHolder.onItemClicked, which reads the clicked text and position when the click happens.
 */
package com.gallazo.app.android.ui.topic.adapter;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.OnItemClickListener;

final class TextClickListener implements View.OnClickListener {
  private final TextAdapter.TextViewHolder holder;
  private final OnItemClickListener listener;

  private TextClickListener(TextAdapter.TextViewHolder holder, OnItemClickListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public static View.OnClickListener create(TextAdapter.TextViewHolder holder, OnItemClickListener listener) {
    return new TextClickListener(holder, listener);
  }

  @Override
  public void onClick(View view) {
    holder.onItemClicked(listener, view);
  }
}
