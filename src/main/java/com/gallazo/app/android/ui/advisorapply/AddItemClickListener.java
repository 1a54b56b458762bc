/*
 * Forwards a click on the adapter's trailing add cell to the adapter's listener. It passes a null
 * item and the position, and makes no call when no listener is set.
 */
package com.gallazo.app.android.ui.advisorapply;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

class AddItemClickListener implements BaseListAdapter.OnItemClickListener {

    final AdvisorImageAdapter adapter;
    AddItemClickListener(AdvisorImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onItemClick(View v, Object item, int position) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(v, null, position);
        }
    }
}
