/*
 * Forwards a ToggleItem row click to the owning LocationAdapter's listener. A click is dropped
 * when either the item or the listener is null.
 */
package com.gallazo.app.android.ui.user;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.presenter.item.ToggleItem;

class LocationItemClickForwarder implements BaseListAdapter.OnItemClickListener<ToggleItem> {
    final LocationAdapter adapter;

    LocationItemClickForwarder(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, ToggleItem item, int position) {
        dispatchItemClick(view, item, position);
    }

    public void dispatchItemClick(View view, ToggleItem item, int position) {
        // The listener is looked up on each click, not captured, so a later setListener takes
        // effect for existing rows.
        if (item != null && adapter.listener != null) adapter.listener.onItemClick(view, item, position);
    }
}
