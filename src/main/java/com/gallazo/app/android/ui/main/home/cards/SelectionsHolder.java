/*
 * Lays out one small card per selection in a grid and opens that selection's topic list when a
 * card is tapped. setData rebuilds the grid on every bind, inflating a binding per selection and
 * giving it margins by position. openSelection builds the intent and passes it to the shared click
 * listener.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.HomeItemSelectionsBinding;
import com.gallazo.app.android.network.model.Selection;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.main.home.item.SelectionsItem;
import com.gallazo.app.android.ui.topic.view.TopicSimpleListActivity;
import com.gallazo.app.android.util.Logger;

public class SelectionsHolder extends BaseViewHolder<SelectionsItem> {

  private final GridLayout container;

  public SelectionsHolder(View root, BaseListAdapter.OnIntentClickListener listener) {
    super(root, listener);
    container = (GridLayout) root.findViewById(R.id.container);
  }

  @Override
  public void setData(SelectionsItem data) {
    super.setData(data);

    // The holder is reused for other items, so the old cards must go before the new ones are
    // added.
    container.removeAllViews();

    for (int i = 0; i < data.selections.size(); i++) {
      final Selection selection = data.selections.get(i);
      HomeItemSelectionsBinding binding = DataBindingUtil.inflate(
          LayoutInflater.from(itemView.getContext()),
          R.layout.main_tab_home_item_selections,
          (ViewGroup) itemView,
          false);
      binding.getRoot().setOnClickListener(view -> openSelection(selection, view));
      Logger.forClass(SelectionsHolder.class).debug("%s==>%d", selection.getTitle(), i);
      GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
      // two columns: items in the second column get a left gap, rows after the first a top gap
      if (i > 0 && (i == 1 || i % 2 == 1)) {
        layoutParams.leftMargin = 30;
      }
      if (i >= 2) {
        layoutParams.topMargin = 30;
      }
      container.addView(binding.getRoot(), layoutParams);
      binding.setSelection(selection);
    }
  }

  /**
   * Only the id and thumbnail are passed, without the view size that the banner adds for the same
   * screen.
   */
  private void openSelection(Selection selection, View view) {
    Intent intent = new Intent(view.getContext(), TopicSimpleListActivity.class);
    intent.putExtra("_selection_id", selection.getId());
    intent.putExtra("_selection_img", selection.getThumbnail());
    clickListener.onClick(view, intent, this);
  }

  @Override
  protected Intent createIntent() {
    return null;
  }
}
