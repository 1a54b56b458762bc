/*
 * Routes touch events into MyOrderListActivity.onOptionsItemTouch and returns that method's
 * result, so the activity decides whether the event counts as consumed and whether the view's
 * other touch handling still runs.
 */
package com.gallazo.app.android.ui.order.view;

import android.view.MotionEvent;
import android.view.View;

final class MyOrderListTouchListener implements View.OnTouchListener {
    private final MyOrderListActivity activity;

    private MyOrderListTouchListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(MyOrderListActivity activity) {
        return new MyOrderListTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onOptionsItemTouch(v, event);
    }
}
