/*
 * Base for question rows: bind only starts the message's loadAsyn call, and subclasses run it
 * through super.bind before filling the layout.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;

public abstract class QuestionBaseBinder<D extends ViewDataBinding> extends ChatItemBinder<D, QuestionChatViewEntry> {
    public QuestionBaseBinder(D binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
    }

    @Override
    public void bind(QuestionChatViewEntry questionChatViewEntry) {
        questionChatViewEntry.message.loadAsyn();
    }
}
