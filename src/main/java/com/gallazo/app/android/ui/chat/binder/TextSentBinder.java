/*
 * Shows a sent text message with the sender's avatar key. Taps are dropped because createIntent
 * returns null.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;

import com.gallazo.app.android.binding2.ChatTextSentBinding;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;

public class TextSentBinder extends ChatItemBinder<ChatTextSentBinding, TextChatViewEntry> {

    public TextSentBinder(ChatTextSentBinding binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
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
