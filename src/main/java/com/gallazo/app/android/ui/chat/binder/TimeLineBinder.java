/*
 * Renders a timeline row from the entry's text and takes no action on a tap. The cast in
 * getBinding matches the class's type argument, so it cannot fail.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;

import com.gallazo.app.android.binding2.ChatTimelineItemBinding;
import com.gallazo.app.android.ui.chat.bean.entry.TimeLineViewEntry;

public class TimeLineBinder extends ChatItemBinder<ChatTimelineItemBinding, TimeLineViewEntry> {
    public TimeLineBinder(ChatTimelineItemBinding binding, boolean advisee, ClickListener clickListener) {
        super(binding, advisee, clickListener);
    }

    @Override
    public ChatTimelineItemBinding getBinding() {
        return (ChatTimelineItemBinding)super.getBinding();
    }

    @Override
    public void bind(TimeLineViewEntry timeLineViewEntry) {
        binding.setText(timeLineViewEntry.text);
    }

    @Override
    protected Intent createIntent() {
        return null;
    }
}
