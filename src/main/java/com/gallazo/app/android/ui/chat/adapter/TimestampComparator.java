/*
 * Comparator that orders chat entries by timestamp, newest first, used by
 * ChatPresenter.sortByTimestamp on each date section.
 */
package com.gallazo.app.android.ui.chat.adapter;

import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;

import java.util.Comparator;

class TimestampComparator implements Comparator<ChatViewEntry> {
    final ChatPresenter presenter;

    TimestampComparator(ChatPresenter outerPresenter) {
        this.presenter = outerPresenter;
    }

    public int compareTimestamp(ChatViewEntry c1, ChatViewEntry c2) {
        // Compares c2 with c1 to reverse the natural order: for c1 = 5 and c2 = 9 it returns 1, so
        // the entry with 9 sorts first.
        return c2.timestamp < c1.timestamp ? -1 : (c2.timestamp == c1.timestamp ? 0 : 1);
    }

    @Override
    public int compare(ChatViewEntry chatViewEntry, ChatViewEntry chatViewEntry2) {
        return compareTimestamp(chatViewEntry, chatViewEntry2);
    }
}
