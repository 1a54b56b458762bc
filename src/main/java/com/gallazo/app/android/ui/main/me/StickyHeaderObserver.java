package com.gallazo.app.android.ui.main.me;

import android.support.v7.widget.RecyclerView;

/**
 * Only onChanged is overridden, so item-range notifications such as inserts or removals do not
 * reach the header decoration.
 */
class StickyHeaderObserver extends RecyclerView.AdapterDataObserver {
    final HomeViewModel owner;
    final com.timehop.stickyheadersrecyclerview.d_2 headerDecoration;

    StickyHeaderObserver(HomeViewModel homeViewModel, com.timehop.stickyheadersrecyclerview.d_2 stickyRecyclerHeadersDecoration) {
        owner = homeViewModel;
        headerDecoration = stickyRecyclerHeadersDecoration;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        headerDecoration.a();
    }
}
