/*
 * Supplies one shared OnIntentClickListener that forwards every click to
 * ClickableViewHolder.dispatchClick.
 */
package com.gallazo.app.android.ui.common.adapter;

import android.content.Intent;
import android.view.View;

// Listener used when a view holder is given none; clicks are ignored.
final class DefaultClickListener implements BaseListAdapter.OnIntentClickListener {
    /**
     * Created once with the class, and the constructor is private, so all holders without a
     * listener share this one stateless object.
     */
    private final static DefaultClickListener INSTANCE = new DefaultClickListener();

    private DefaultClickListener() {
    }

    public static BaseListAdapter.OnIntentClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view, Intent intent, BaseListAdapter.ClickableViewHolder holder) {
        BaseListAdapter.ClickableViewHolder.dispatchClick(view, intent, holder);
    }
}
