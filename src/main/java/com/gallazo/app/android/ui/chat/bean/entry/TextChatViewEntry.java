/*
 * Chat row for a TextElement that carries its timestamp and sender flag unchanged.
 */
package com.gallazo.app.android.ui.chat.bean.entry;

import com.gallazo.app.android.ui.chat.bean.TextElement;

/**
 * 文本消息对话单元
 */

public final class TextChatViewEntry extends ChatViewEntry<TextElement> {

    public TextChatViewEntry(TextElement message, long timestamp, boolean sender) {
        super(message, timestamp, sender);
    }
}
