/*
 * Holder that shows a sent text message with the sender's avatar key. createIntent returns null,
 * so the row has no tap destination.
 */
package com.gallazo.app.android.ui.chat.holder.text;

import android.content.Intent;

import com.gallazo.app.android.binding2.ChatTextSentBinding;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;
import com.gallazo.app.android.ui.chat.holder.BaseMessageHolder;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

public class TextSentHolder extends BaseMessageHolder<TextChatViewEntry, ChatTextSentBinding> {

    public TextSentHolder(boolean advisee, ChatTextSentBinding binding, BaseListAdapter.OnIntentClickListener listener) {
        super(advisee, binding, listener);
    }

    @Override
    public void bind(TextChatViewEntry textChatViewEntry) {
        binding.setTextElement(textChatViewEntry.message);
        binding.setAvatarUrl(senderLabel.key);
    }

    @Override
    protected Intent createIntent() {
        return null;
    }
}
