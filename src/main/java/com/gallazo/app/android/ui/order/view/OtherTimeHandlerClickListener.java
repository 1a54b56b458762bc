/*
 * Forwards clicks to the handleClick method of the OtherTimeListActivity.TimeViewHolder it was
 * built with, so each instance is tied to exactly one holder and a separate one is needed for
 * every holder.
 */
package com.gallazo.app.android.ui.order.view;

import android.view.View;

final class OtherTimeHandlerClickListener implements View.OnClickListener {
    private final OtherTimeListActivity.TimeViewHolder handler;

    private OtherTimeHandlerClickListener(OtherTimeListActivity.TimeViewHolder handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(OtherTimeListActivity.TimeViewHolder handler) {
        return new OtherTimeHandlerClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.handleClick(v);
    }
}
