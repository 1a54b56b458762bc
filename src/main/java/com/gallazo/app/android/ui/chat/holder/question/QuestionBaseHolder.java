/*
 * Base for question rows in holder form: bind only starts the message's loadAsyn call, and each
 * subclass calls it before setting the question on its layout.
 */
package com.gallazo.app.android.ui.chat.holder.question;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.chat.holder.BaseMessageHolder;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

public abstract class QuestionBaseHolder<D extends ViewDataBinding> extends BaseMessageHolder<QuestionChatViewEntry, D> {
    public QuestionBaseHolder(boolean advisee, D binding, BaseListAdapter.OnIntentClickListener listener) {
        super(advisee, binding, listener);
    }

    @Override
    public void bind(QuestionChatViewEntry questionChatViewEntry) {
        questionChatViewEntry.message.loadAsyn();
    }
}
