/*
 * Adapter observer that calls invalidateHeaders on the sticky header decoration whenever the
 * adapter reports a full data change. Other change notifications keep the base observer's
 * behavior.
 */
package com.gallazo.app.android.ui.main.me;

import android.support.v7.widget.RecyclerView;

class StickyHeaderObserver extends RecyclerView.AdapterDataObserver {
    final HomeViewModel owner;
    final com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration headerDecoration;

    StickyHeaderObserver(HomeViewModel homeViewModel, com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration) {
        owner = homeViewModel;
        headerDecoration = stickyRecyclerHeadersDecoration;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        headerDecoration.invalidateHeaders();
    }
}
