/*
 * Tells the NsRefreshLayout that pull-to-refresh and pull-to-load-more are both enabled at all
 * times, whatever state the presenter is in.
 */
package com.gallazo.app.android.ui.topic.filter;

import com.xlf.nrl.NsRefreshLayout;

class RefreshController implements NsRefreshLayout.NsRefreshLayoutController {
    final TopicFilterPresenter presenter;

    RefreshController(TopicFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        return true;
    }
}
