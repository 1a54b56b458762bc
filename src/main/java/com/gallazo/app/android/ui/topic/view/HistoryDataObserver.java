/*
 * Shows the search list container while the activity's history adapter has items and hides it when
 * the adapter is empty, rechecked on each onChanged notification.
 */
package com.gallazo.app.android.ui.topic.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.R;

class HistoryDataObserver extends RecyclerView.AdapterDataObserver {
    final TopicSearchActivity activity;

    HistoryDataObserver(TopicSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // GONE, not INVISIBLE, so an empty container takes no layout space: zero items gives GONE,
        // three gives VISIBLE. Range notifications do not reach this check.
        activity.find(R.id.search_list_container).setVisibility(activity.historyAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
