/*
 * Forwards a pull-to-refresh gesture to the presenter's refresh, which reloads account data and
 * unread-message state. Load-more is left empty because the controller disables it.
 */
package com.gallazo.app.android.ui.main.me;

import com.xlf.nrl.NsRefreshLayout;

class MainRefreshListener implements NsRefreshLayout.NsRefreshLayoutListener {
    final MainTabPresenter presenter;

    MainRefreshListener(MainTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
    }
}
