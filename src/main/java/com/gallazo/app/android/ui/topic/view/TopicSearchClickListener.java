/*
 * Click listener bound to a TopicSearchActivity that passes each clicked view to that activity's
 * _lambda$null$218.
 */
package com.gallazo.app.android.ui.topic.view;

import android.view.View;

final class TopicSearchClickListener implements View.OnClickListener {
    private final TopicSearchActivity activity;

    private TopicSearchClickListener(TopicSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this factory the only way to get an instance.
     */
    public static View.OnClickListener create(TopicSearchActivity activity) {
        return new TopicSearchClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity._lambda$null$218(view);
    }
}
