/*
 * Base for advice chat rows: its bind starts the message's loadAsyn call, and its createIntent
 * returns null, so a tap on the bare base row does nothing.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;

public abstract class AdviceBaseBinder<D extends ViewDataBinding> extends ChatItemBinder<D, AdviceChatViewEntry> {
    public AdviceBaseBinder(D binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
    }

    @Override
    protected Intent createIntent() {
        return null;
    }

    @Override
    public void bind(AdviceChatViewEntry adviceChatViewEntry) {
        // Both subclasses call this through super.bind before they set the message on their
        // layout.
        adviceChatViewEntry.message.loadAsyn();
    }
}
