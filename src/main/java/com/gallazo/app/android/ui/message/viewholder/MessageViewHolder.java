/*
 * Base row holder for the message list. It keeps the bound message and its system flag, and
 * installs one click handler that reports that message to an OnItemClickListener.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.network.response.MessageResponse;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    MessageResponse.Message message;
    boolean isSystem;

    public MessageViewHolder(View view, OnItemClickListener listener) {
        super(view);
        view.setOnClickListener(new HolderClickListener(this, listener));
    }

    /**
     * Subclasses call this first and then set their own view model.
     */
    public void bind(MessageResponse.Message message, boolean isSystem) {
        this.message = message;
        this.isSystem = isSystem;
    }

    public interface OnItemClickListener {
        void onItemClick(MessageResponse.Message message);
    }
}
