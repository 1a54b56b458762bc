/*
 * Adapter for ToggleItem rows inflated from R.layout.item_location. Each holder gets a
 * LocationItemClickForwarder, which reads this adapter's listener field when a click happens, so
 * setListener works whether it is called before or after rows are built.
 */
package com.gallazo.app.android.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.presenter.item.ToggleItem;
import com.gallazo.app.android.ui.user.presenter.item.ToggleItemViewHolder;

import java.util.List;

public class LocationAdapter extends BaseListAdapter<ToggleItem, ToggleItemViewHolder> {

    /**
     * Package-private so LocationItemClickForwarder can read it directly. Null means row clicks
     * are ignored.
     */
    OnItemClickListener<ToggleItem> listener;

    public LocationAdapter(Context context, List<ToggleItem> items) {
        super(context, items);
    }

    public void setListener(OnItemClickListener<ToggleItem> listener) {
        this.listener = listener;
    }

    @Override
    public ToggleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ToggleItemViewHolder holder = new ToggleItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_location, parent, false));
        // A new forwarder for each holder. All of them point back at this one adapter.
        holder.setListener(new LocationItemClickForwarder(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ToggleItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
