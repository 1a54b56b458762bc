/*
 * Tells the NsRefreshLayout that pull-to-refresh is enabled and pull-to-load is not, whatever the
 * state of the stored CouponListActivity.
 */
package com.gallazo.app.android.ui.order.view;

import com.xlf.nrl.NsRefreshLayout;

class RefreshEnableListener implements NsRefreshLayout.a_2 {
    final CouponListActivity activity;

    RefreshEnableListener(CouponListActivity activity) {
        this.activity = activity;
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
