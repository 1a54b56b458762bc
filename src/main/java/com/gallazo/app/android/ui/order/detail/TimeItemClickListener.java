/*
 * Adapts a view click into a call on an OrderConfirmPresenter.TimeItemHolder. Each instance keeps
 * the holder and an intent click listener, and onClick passes that listener and the clicked view
 * to the holder's onTimeItemClick.
 */
package com.gallazo.app.android.ui.order.detail;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.OnIntentClickListener;

final class TimeItemClickListener implements View.OnClickListener { // synthetic
    private final OrderConfirmPresenter.TimeItemHolder owner;
    private final OnIntentClickListener item;

    private TimeItemClickListener(OrderConfirmPresenter.TimeItemHolder owner, OnIntentClickListener item){
        this.owner = owner;
        this.item = item;
    }

    /**
     * Factory that returns a plain OnClickListener; each call builds a new instance.
     */
    public static View.OnClickListener create(OrderConfirmPresenter.TimeItemHolder owner, OnIntentClickListener item) { // synthetic
        return new TimeItemClickListener(owner, item);
    }

    @Override
    public void onClick(View view) {
        this.owner.onTimeItemClick(this.item, view);
    }
}
