/*
 * Holder that shows a received text message and the receiver's avatar key. createIntent returns
 * null, meaning the row has no tap destination.
 */
package com.gallazo.app.android.ui.chat.holder.text;

import android.content.Intent;

import com.gallazo.app.android.binding2.ChatTextReceiveBinding;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;
import com.gallazo.app.android.ui.chat.holder.BaseMessageHolder;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

public class TextReceivedHolder extends BaseMessageHolder<TextChatViewEntry, ChatTextReceiveBinding> {

    public TextReceivedHolder(boolean advisee, ChatTextReceiveBinding binding, BaseListAdapter.OnIntentClickListener listener) {
        super(advisee, binding, listener);
    }

    @Override
    public void bind(TextChatViewEntry textChatViewEntry) {
        binding.setTextElement(textChatViewEntry.message);
        binding.setAvatarUrl(receiverLabel.key);
    }

    @Override
    protected Intent createIntent() {
        return null;
    }
}
