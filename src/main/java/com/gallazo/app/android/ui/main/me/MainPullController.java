/*
 * Tells the refresh layout which gestures are allowed. Pull-to-refresh is always enabled and
 * pull-to-load-more is always disabled for the profile tab.
 */
package com.gallazo.app.android.ui.main.me;

import com.xlf.nrl.NsRefreshLayout;

class MainPullController implements NsRefreshLayout.NsRefreshLayoutController {
    final MainTabPresenter presenter;

    MainPullController(MainTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        return false;
    }
}
