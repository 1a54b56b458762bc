/*
 * Adds a generated data-binding object to the card holder, using the binding's root as the item
 * view and keeping the binding for subclasses to fill.
 */
package com.gallazo.app.android.ui.main.home.cards;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.main.home.item.HomeItem;

public abstract class BindingViewHolder<I extends HomeItem, B extends ViewDataBinding>
    extends BaseViewHolder<I> {
  protected final B binding;

  public BindingViewHolder(B binding, BaseListAdapter.OnIntentClickListener clickListener) {
    super(binding.getRoot(), clickListener);
    this.binding = binding;
  }
}
