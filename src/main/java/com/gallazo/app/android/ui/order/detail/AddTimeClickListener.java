/*
 * Adapts a view click into a call on an OrderConfirmPresenter.AddTimeHolder. Each instance keeps
 * the holder and an intent click listener, and onClick hands both that listener and the clicked
 * view to the holder's onAddClick.
 */
package com.gallazo.app.android.ui.order.detail;

import android.view.View;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter.OnIntentClickListener;

final class AddTimeClickListener implements View.OnClickListener { // synthetic
    private final OrderConfirmPresenter.AddTimeHolder owner;
    private final OnIntentClickListener item;

    private AddTimeClickListener(OrderConfirmPresenter.AddTimeHolder owner, OnIntentClickListener item){
        this.owner = owner;
        this.item = item;
    }

    /**
     * Factory that returns a plain OnClickListener; each call builds a new instance.
     */
    public static View.OnClickListener create(OrderConfirmPresenter.AddTimeHolder owner, OnIntentClickListener item) { // synthetic
        return new AddTimeClickListener(owner, item);
    }

    @Override
    public void onClick(View view) {
        this.owner.onAddClick(this.item, view);
    }
}
