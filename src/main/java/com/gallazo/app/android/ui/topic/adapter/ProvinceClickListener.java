/*
 * Click handler for one province row. It keeps the holder, the listener and the adapter, and on
 * each click hands all three back to ProvinceViewHolder.onItemClicked, which looks up the clicked
 * province in the adapter at the holder's current position.
 */
package com.gallazo.app.android.ui.topic.adapter;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.OnItemClickListener;

final class ProvinceClickListener implements View.OnClickListener {
  private final ProvinceAdapter.ProvinceViewHolder holder;
  private final OnItemClickListener listener;
  private final ProvinceAdapter adapter;

  private ProvinceClickListener(ProvinceAdapter.ProvinceViewHolder holder,
      OnItemClickListener listener, ProvinceAdapter adapter) {
    this.holder = holder;
    this.listener = listener;
    this.adapter = adapter;
  }

  public static View.OnClickListener create(ProvinceAdapter.ProvinceViewHolder holder,
      OnItemClickListener listener, ProvinceAdapter adapter) {
    return new ProvinceClickListener(holder, listener, adapter);
  }

  @Override
  public void onClick(View view) {
    holder.onItemClicked(listener, adapter, view);
  }
}
