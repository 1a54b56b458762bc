/*
 * Turns refresh-layout gestures into loads: a pull refresh restarts at offset 0, and each
 * load-more moves offset forward by 10 before loadTopics, giving 0, 10, 20 and so on.
 */
package com.gallazo.app.android.ui.topic.filter;

import com.xlf.nrl.NsRefreshLayout;

class RefreshListener implements NsRefreshLayout.NsRefreshLayoutListener {

    final TopicFilterPresenter presenter;

    RefreshListener(TopicFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.offset = 0;
        presenter.loadTopics();
    }

    @Override
    public void onLoadMore() {
        presenter.offset = presenter.offset + 10;
        presenter.loadTopics();
    }
}
