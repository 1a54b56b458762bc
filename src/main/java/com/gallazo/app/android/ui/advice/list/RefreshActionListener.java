/*
 * Turns the refresh layout's gestures into presenter loads: pulling down reloads the first page,
 * and pulling up fetches the page that follows the items already loaded.
 */
package com.gallazo.app.android.ui.advice.list;

import com.xlf.nrl.NsRefreshLayout;

class RefreshActionListener implements NsRefreshLayout.NsRefreshLayoutListener {

    final AdviceListPresenter presenter;

    RefreshActionListener(AdviceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }
}
