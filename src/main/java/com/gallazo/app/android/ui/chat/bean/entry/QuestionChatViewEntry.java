/*
 * Chat row that pairs a QuestionNareElement with its timestamp and sender flag, adding nothing
 * beyond the typed constructor.
 */
package com.gallazo.app.android.ui.chat.bean.entry;

import com.gallazo.app.android.ui.chat.bean.QuestionNareElement;

/**
 * 问卷消息对话单元
 */

public class QuestionChatViewEntry extends ChatViewEntry<QuestionNareElement> {
    public QuestionChatViewEntry(QuestionNareElement message, long timestamp, boolean sender) {
        super(message, timestamp, sender);
    }
}
