package com.gallazo.app.android.ui.user.presenter.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.binding2.LocationItemBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

/**
 * Row of item_location: the binding shows the title and the arrow; the check mark follows
 * isVisible. A tap reports the bound item and its position.
 */
public class ToggleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final LocationItemBinding binding;
    private BaseListAdapter.OnItemClickListener<ToggleItem> listener;
    private ToggleItem item;

    public ToggleItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(this);
    }

    public void setListener(BaseListAdapter.OnItemClickListener<ToggleItem> listener) {
        this.listener = listener;
    }

    public void bind(ToggleItem item) {
        this.item = item;
        binding.setItem(item);
        binding.executePendingBindings();
        binding.check.setVisibility(item.isVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(v, item, getAdapterPosition());
    }
}
