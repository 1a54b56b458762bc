/*
 * Time separator row labelled by text, whose base fields get an empty TextElement, timestamp 0 and
 * sender true.
 */
package com.gallazo.app.android.ui.chat.bean.entry;

import com.gallazo.app.android.ui.chat.bean.TextElement;

/**
 * 时间分割消息对话单元
 */

public class TimeLineViewEntry extends ChatViewEntry<TextElement> {
    public final String text;
	
	public TimeLineViewEntry(String text) {
		super(new TextElement(""), 0, true);
		this.text = text;
	}
}
