/*
 * Row click handler for MessageViewHolder. At click time it hands the holder's current message,
 * which may be null, to the item listener when one was given.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final MessageViewHolder holder;
    final MessageViewHolder.OnItemClickListener listener;

    HolderClickListener(MessageViewHolder holder, MessageViewHolder.OnItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(this.holder.message);
        }
    }
}
