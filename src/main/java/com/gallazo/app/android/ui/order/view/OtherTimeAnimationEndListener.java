/*
 * At the end of an animation, reports the adapter's selected time to the static change listener
 * and then closes OtherTimeListActivity.
 */
package com.gallazo.app.android.ui.order.view;

import android.view.animation.Animation;

import com.gallazo.app.android.widget.animation.AnimationListenerAdapter;

class OtherTimeAnimationEndListener extends AnimationListenerAdapter {

    final OtherTimeListActivity activity;

    OtherTimeAnimationEndListener(OtherTimeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The report is skipped when no listener is set or oldHolder is null, but finish still
        // runs either way; the selected time is passed as both arguments.
        if (OtherTimeListActivity.onLocaLDateTimeChangeListener != null && activity.oldHolder != null) {
            OtherTimeListActivity.onLocaLDateTimeChangeListener.onTimeChanged(activity.adapter.getSelectedTime(),
                    activity.adapter.getSelectedTime());
        }
        activity.finish();
    }
}
