/*
 * Binds a DetailItem into an item_yearchoose row through data binding and reports taps to an
 * optional listener. The holder itself is the row's click listener, and bind stores the item that
 * the next tap reports.
 */
package com.gallazo.app.android.ui.user.presenter.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.binding2.ItemYearChooseBinding;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

/**
 * Row of item_yearchoose; a tap reports the bound item and its position.
 */
public class DetailItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ItemYearChooseBinding binding;
    private final BaseListAdapter.OnItemClickListener<DetailItem> listener;
    private DetailItem item;

    public DetailItemViewHolder(View itemView, BaseListAdapter.OnItemClickListener<DetailItem> listener) {
        super(itemView);
        this.listener = listener;
        // The binding is taken from the already inflated row once per holder and reused on every
        // bind.
        binding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(DetailItem item) {
        this.item = item;
        binding.setYearOption(item);
        // Executed now so the row shows the new item before it is drawn, not a frame later.
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be NO_POSITION (-1) while the layout is changing and is passed on
        // unchecked; a tap before any bind reports a null item.
        if (listener != null) listener.onItemClick(v, item, getAdapterPosition());
    }
}
