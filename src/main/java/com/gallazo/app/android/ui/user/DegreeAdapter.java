/*
 * List adapter for SelectableItem rows that inflates each row from R.layout.tem_degree, binds the
 * item at the row's position, and relays row clicks to one optional external listener. The adapter
 * registers itself as every holder's listener, so a click travels holder, then onItemClick, then
 * dispatchItemClick, then the external listener. The listener is read only at click time, so it
 * can be set before or after rows exist.
 */
package com.gallazo.app.android.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.presenter.item.SelectableItem;
import com.gallazo.app.android.ui.user.presenter.item.SelectableItemViewHolder;

import java.util.List;

public class DegreeAdapter extends BaseListAdapter<SelectableItem, SelectableItemViewHolder> implements BaseListAdapter.OnItemClickListener<SelectableItem> {

    /**
     * Null until setListener is called; while it is null, clicks are dropped.
     */
    private OnItemClickListener<SelectableItem> listener;

    public DegreeAdapter(Context context, List<SelectableItem> items) {
        super(context, items);
    }

    public void setListener(OnItemClickListener<SelectableItem> listener) {
        this.listener = listener;
    }

    @Override
    public SelectableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.tem_degree, parent, false);
        final SelectableItemViewHolder holder = new SelectableItemViewHolder(itemView);
        // Holders report to this adapter instead of the external listener, so replacing the
        // listener later also affects rows that already exist.
        holder.setListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectableItemViewHolder holder, int position) {
        // Position must lie within items; the base list is indexed directly.
        holder.bind(items.get(position));
    }

    @Override
    public void onItemClick(View view, SelectableItem item, int position) {
        dispatchItemClick(view, item, position);
    }

    public void dispatchItemClick(View view, SelectableItem item, int position) {
        // The null check makes clicks that arrive before setListener a no-op, not a crash.
        if (listener != null) listener.onItemClick(view, item, position);
    }
}
