/*
 * Binds a SelectableItem into a tem_degree row and reports taps to a listener given after
 * construction through setListener. Until a listener is set, taps are ignored; the item reported
 * is the one from the latest bind.
 */
package com.gallazo.app.android.ui.user.presenter.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.binding2.TemDegreeBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

/**
 * Row of tem_degree; a tap reports the bound item and its position.
 */
public class SelectableItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TemDegreeBinding binding;
    /**
     * Not final: it can be set or replaced at any time, and null turns tap reporting off.
     */
    private BaseListAdapter.OnItemClickListener<SelectableItem> listener;
    private SelectableItem item;

    public SelectableItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(this);
    }

    public void setListener(BaseListAdapter.OnItemClickListener<SelectableItem> listener) {
        this.listener = listener;
    }

    public void bind(SelectableItem item) {
        this.item = item;
        // The item goes into the binding's user variable.
        binding.setUser(item);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        // The position may be NO_POSITION (-1) during layout changes and is forwarded as is.
        if (listener != null) listener.onItemClick(v, item, getAdapterPosition());
    }
}
