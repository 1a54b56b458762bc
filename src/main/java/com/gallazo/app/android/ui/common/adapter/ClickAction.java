/*
 * Adapts a ClickableViewHolder to an RxJava Action1 so the RxView click stream can call the
 * holder's handleClick with the holder's item view.
 */
package com.gallazo.app.android.ui.common.adapter;

import android.view.View;

import rx.functions.Action1;

final class ClickAction implements Action1 {
    private final BaseListAdapter.ClickableViewHolder holder;
    private final View view;

    private ClickAction(BaseListAdapter.ClickableViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    public static Action1 create(BaseListAdapter.ClickableViewHolder holder, View view) {
        return new ClickAction(holder, view);
    }

    private static Action1 createDeferred(BaseListAdapter.ClickableViewHolder holder, View view) {
        return new ClickAction(holder, view);
    }

    @Override
    public void call(Object o) {
        holder.handleClick(view, (Void) o);
    }
}
