/*
 * Click handler for an action row's body view. It passes the holder's current message to
 * onDetailClick and does nothing while no message is bound.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final ActionViewHolder holder;
    final ActionViewHolder.OnMessageActionListener listener;

    DetailClickListener(ActionViewHolder holder, ActionViewHolder.OnMessageActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.message != null) {
            this.listener.onDetailClick(this.holder.message);
        }
    }
}
