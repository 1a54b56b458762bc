/*
 * Adapts a click event into a call on a binder: each binder's constructor subscribes one of these
 * to its root view's clicks, and each event calls onClicked with the stored binding.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.databinding.ViewDataBinding;

import rx.functions.Action1;

final class ClickAction implements Action1<Void> {
    private final ChatItemBinder binder;
    private final ViewDataBinding message;

    private ClickAction(ChatItemBinder binder, ViewDataBinding message) {
        this.binder = binder;
        this.message = message;
    }

    public static Action1<Void> create(ChatItemBinder binder, ViewDataBinding message) {
        return new ClickAction(binder, message);
    }

    @Override
    public void call(Void v) {
        binder.onClicked(this.message, v);
    }
}
