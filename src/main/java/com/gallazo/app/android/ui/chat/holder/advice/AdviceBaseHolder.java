/*
 * Base for advice rows in holder form: bind starts the message's loadAsyn call. The default
 * createIntent returns null, and the two subclasses replace it with a web page intent.
 */
package com.gallazo.app.android.ui.chat.holder.advice;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.chat.holder.BaseMessageHolder;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

public abstract class AdviceBaseHolder<D extends ViewDataBinding> extends BaseMessageHolder<AdviceChatViewEntry, D> {
    public AdviceBaseHolder(boolean advisee, D binding, BaseListAdapter.OnIntentClickListener listener) {
        super(advisee, binding, listener);
    }

    @Override
    protected Intent createIntent() {
        return null;
    }

    @Override
    public void bind(AdviceChatViewEntry adviceChatViewEntry) {
        adviceChatViewEntry.message.loadAsyn();
    }
}
