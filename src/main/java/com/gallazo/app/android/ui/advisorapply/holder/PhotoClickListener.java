/*
 * Forwards a click on a photo cell to the holder's list listener, passing the view, no item, and
 * the holder's current layout position.
 */
package com.gallazo.app.android.ui.advisorapply.holder;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoItemHolder holder;

    PhotoClickListener(PhotoItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onItemClick(v, null, holder.getLayoutPosition());
        }
    }
}
