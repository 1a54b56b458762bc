/*
 * Plain text chat message whose content is the text itself, which MessageHelper.send also uses as
 * the notification description.
 */
package com.gallazo.app.android.ui.chat.bean;

/**
 * 文本消息元素
 */

public final class TextElement extends AbstractElement {
    public TextElement(String text) {
        super(MessageType.Text, text);
    }

    public TextElement(String content, String fromId, String toId, String fromName, String ext) {
        super(MessageType.Text, content, fromId, toId, fromName, ext);
    }

}
