/*
 * Forwards a DetailItem row click to the owning YearChooseAdapter's listener, looked up on each
 * click.
 */
package com.gallazo.app.android.ui.user;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.user.presenter.item.DetailItem;

class YearItemClickForwarder implements BaseListAdapter.OnItemClickListener<DetailItem> {
    final YearChooseAdapter adapter;

    YearItemClickForwarder(YearChooseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, DetailItem item, int position) {
        dispatchItemClick(view, item, position);
    }

    public void dispatchItemClick(View view, DetailItem item, int position) {
        // Only a missing listener stops the click. A null item is passed through as is.
        if (adapter.listener != null) adapter.listener.onItemClick(view, item, position);
    }
}
