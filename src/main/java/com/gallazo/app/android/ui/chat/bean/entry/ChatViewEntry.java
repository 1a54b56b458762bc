/*
 * Immutable chat row that holds an element, its timestamp and a sender flag; the subclasses only
 * fix the element type.
 */
package com.gallazo.app.android.ui.chat.bean.entry;

import com.gallazo.app.android.ui.chat.bean.AbstractElement;

/**
 * 对话单元
 */

public abstract class ChatViewEntry<E extends AbstractElement> {
    public final long timestamp;
    public final E message;
    public final boolean sender;

    public ChatViewEntry(E message, long timestamp, boolean sender) {
        this.timestamp = timestamp;
        this.message = message;
        this.sender = sender;
    }
}
