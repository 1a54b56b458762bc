/*
 * Tells the refresh layout that pull-down refresh and pull-up load are both always enabled;
 * neither answer consults the stored presenter.
 */
package com.gallazo.app.android.ui.advice.list;

import com.xlf.nrl.NsRefreshLayout;

class RefreshControllerImpl implements NsRefreshLayout.NsRefreshLayoutController {

    final AdviceListPresenter presenter;

    RefreshControllerImpl(AdviceListPresenter presenter) {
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
