/*
 * Chat row that binds an AdviceElement to its timestamp and to whether the local user sent it.
 */
package com.gallazo.app.android.ui.chat.bean.entry;

import com.gallazo.app.android.ui.chat.bean.AdviceElement;

/**
 * 留言消息对话单元
 */

public class AdviceChatViewEntry extends ChatViewEntry<AdviceElement> {

    public AdviceChatViewEntry(AdviceElement message, long timestamp, boolean sender) {
        super(message, timestamp, sender);
    }
}
