/*
 * Click listener bound to a TopicSearchActivity that forwards each click, together with the
 * clicked view, to the static TopicSearchActivity.ItemViewHolder.onWordClick.
 */
package com.gallazo.app.android.ui.topic.view;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
    private final TopicSearchActivity activity;

    private SearchBoxClickListener(TopicSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this factory the only way to build one.
     */
    public static View.OnClickListener create(TopicSearchActivity activity) {
        return new SearchBoxClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        TopicSearchActivity.ItemViewHolder.onWordClick(activity, view);
    }
}
