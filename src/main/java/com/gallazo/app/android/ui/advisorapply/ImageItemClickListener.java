/*
 * Forwards a click on an image cell to the adapter's listener, together with the image at that
 * position read from the adapter's current item list.
 */
package com.gallazo.app.android.ui.advisorapply;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

class ImageItemClickListener implements BaseListAdapter.OnItemClickListener {

    final AdvisorImageAdapter adapter;

    ImageItemClickListener(AdvisorImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onItemClick(View v, Object item, int position) {
        this.adapter.itemClickListener.onItemClick(v, this.adapter.items.get(position), position);
    }
}
