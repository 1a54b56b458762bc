/*
 * Routes click events from whatever view it is attached to into
 * MyOrderListActivity.onOptionsItemClick, passing the clicked view unchanged; the static create
 * factory is the only way to build one.
 */
package com.gallazo.app.android.ui.order.view;

import android.view.View;

final class MyOrderListClickListener implements View.OnClickListener {
    private final MyOrderListActivity activity;

    private MyOrderListClickListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyOrderListActivity activity) {
        return new MyOrderListClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onOptionsItemClick(v);
    }
}
