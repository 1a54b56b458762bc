/*
 * Lists provinces as checkable labels and marks one as selected, either by position or by name
 * depending on the constructor used. Each ProvinceViewHolder gets a ProvinceClickListener when a
 * listener is supplied. A click goes back through the holder, which looks up the province at its
 * current layout position and reports it with that position.
 */
package com.gallazo.app.android.ui.topic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.TopicListResponse;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

import java.util.List;

public class ProvinceAdapter extends BaseListAdapter<TopicListResponse.Province,
    ProvinceAdapter.ProvinceViewHolder> {
  private final OnItemClickListener<TopicListResponse.Province> listener;
  private final String selectedName;
  /**
   * A value of -1 means no index selection, so onBindViewHolder compares names against
   * selectedName instead.
   */
  private int selectedIndex;

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Any value other than -1 overrides name matching, taking effect on rows as they are next bound.
   */
  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public String getSelectedName() {
    return selectedName;
  }

  public ProvinceAdapter(Context context, List<TopicListResponse.Province> data,
      String selectedName,
      OnItemClickListener<TopicListResponse.Province> listener) {
    super(context, data);
    this.listener = listener;
    this.selectedIndex = -1;
    this.selectedName = selectedName;
  }

  public ProvinceAdapter(Context context, List<TopicListResponse.Province> data,
      int selectedIndex,
      OnItemClickListener<TopicListResponse.Province> listener) {
    super(context, data);
    this.listener = listener;
    this.selectedIndex = selectedIndex;
    selectedName = null;
  }

  @Override public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ProvinceViewHolder(this,
        LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_pop_item, parent, false),
        listener);
  }

  @Override public void onBindViewHolder(ProvinceViewHolder holder, int position) {
    TopicListResponse.Province province = getItem(position);
    holder.label.setText(province.getName());
    // Example: in index mode with selectedIndex 2, only the third row is checked; in name mode
    // with a null selectedName, no row is checked, since equals(null) is false.
    if (selectedIndex != -1) {
      holder.label.setChecked(position == selectedIndex);
    } else {
      holder.label.setChecked(province.getName().equals(selectedName));
    }
  }

  public static final class ProvinceViewHolder extends RecyclerView.ViewHolder {

    private final CheckedTextView label;

    public ProvinceViewHolder(ProvinceAdapter adapter, View itemView,
        final OnItemClickListener listener) {
      super(itemView);
      label = (CheckedTextView) itemView.findViewById(R.id.tv);
      // Without a listener no click handler is attached, so rows cannot be clicked through this
      // adapter.
      if (listener != null) {
        label.setOnClickListener(ProvinceClickListener.create(this, listener, adapter));
      }
    }

    void onItemClicked(OnItemClickListener listener, ProvinceAdapter adapter, View view) {
      // The position is read at click time, so a recycled holder reports the row it currently
      // shows, not the one it was created for.
      listener.onItemClick(view, adapter.getItem(getLayoutPosition()), getLayoutPosition());
    }
  }
}
