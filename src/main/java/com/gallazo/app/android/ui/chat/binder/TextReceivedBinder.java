/*
 * Shows a received text message with the receiver's avatar key. createIntent returns null, so
 * onClicked never reaches the listener for this row.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;

import com.gallazo.app.android.binding2.ChatTextReceiveBinding;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;

public class TextReceivedBinder extends ChatItemBinder<ChatTextReceiveBinding, TextChatViewEntry> {

    public TextReceivedBinder(ChatTextReceiveBinding binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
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
