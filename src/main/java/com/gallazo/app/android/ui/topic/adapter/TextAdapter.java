/*
 * Lists strings as checkable labels and marks the selected one, either by a fixed index or by
 * equal text depending on the constructor. Clicks go through TextClickListener back to
 * TextViewHolder, which reports the label's text and its current layout position.
 */
package com.gallazo.app.android.ui.topic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

import java.util.List;

public class TextAdapter extends BaseListAdapter<String, TextAdapter.TextViewHolder> {
  private final OnItemClickListener<String> listener;
  private final String selectedName;
  /**
   * The field is final, so the selection chosen at construction never changes; a value of -1 makes
   * onBindViewHolder compare text with selectedName.
   */
  private final int selectedIndex;

  public TextAdapter(Context context, List<String> data,
      String selectedName, OnItemClickListener<String> listener) {
    super(context, data);
    this.listener = listener;
    this.selectedIndex = -1;
    this.selectedName = selectedName;
  }

  public TextAdapter(Context context, List<String> data,
      int currentIndex, OnItemClickListener<String> listener) {
    super(context, data);
    this.listener = listener;
    this.selectedIndex = currentIndex;
    this.selectedName = null;
  }

  @Override public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new TextViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_pop_item, parent, false),
        listener);
  }

  @Override public void onBindViewHolder(TextViewHolder holder, int position) {
    String s = getItem(position);
    holder.label.setText(s);
    if (selectedIndex != -1) {
      holder.label.setChecked(selectedIndex == position);
    } else {
      // With a null selectedName no row is checked, and if several strings equal selectedName, all
      // of them are checked.
      holder.label.setChecked(s.equals(selectedName));
    }
  }

  public static final class TextViewHolder extends RecyclerView.ViewHolder {
    private final CheckedTextView label;

    public TextViewHolder(View itemView, OnItemClickListener listener) {
      super(itemView);
      label = (CheckedTextView) itemView.findViewById(R.id.tv);
      if (listener != null) {
        label.setOnClickListener(TextClickListener.create(this, listener));
      }
    }

    void onItemClicked(OnItemClickListener listener, View view) {
      // Reports the displayed label text, which onBindViewHolder set from the item, instead of
      // reading the list again; the position is taken at click time.
      listener.onItemClick(view, label.getText().toString(), getLayoutPosition());
    }
  }
}
