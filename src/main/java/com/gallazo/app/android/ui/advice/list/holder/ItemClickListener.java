/*
 * Forwards a row click to its holder's openWebView, passing both the view captured when the holder
 * was built and the view that the click reports.
 */
package com.gallazo.app.android.ui.advice.list.holder;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    /**
     * The constructor is private, so this static factory is how the holder gets its listener.
     */
    public static View.OnClickListener create(AdviceViewHolder holder, View view) {
        return new ItemClickListener(holder, view);
    }

    private static View.OnClickListener createListener(AdviceViewHolder holder, View view) {
        return new ItemClickListener(holder, view);
    }

    private final AdviceViewHolder holder;
    private final View view;

    private ItemClickListener(AdviceViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        holder.openWebView(this.view, view);
    }
}
