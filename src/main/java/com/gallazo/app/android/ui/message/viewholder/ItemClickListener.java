/*
 * Whole-row click handler for ActionViewHolder. It forwards the holder's current message, which
 * may be null, to onItemClick when a listener was supplied.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ActionViewHolder holder;
    final ActionViewHolder.OnMessageActionListener listener;

    ItemClickListener(ActionViewHolder holder, ActionViewHolder.OnMessageActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The message is read at click time, so a recycled holder reports its latest binding.
        if (this.listener != null) {
            this.listener.onItemClick(this.holder.message);
        }
    }
}
