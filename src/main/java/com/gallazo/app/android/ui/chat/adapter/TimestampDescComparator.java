/*
 * Orders chat entries newest first: timestamps 5 and 9 give 9 first, and equal timestamps compare
 * as 0. The casts in compare throw ClassCastException for non-ChatViewEntry objects.
 */
package com.gallazo.app.android.ui.chat.adapter;

import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;

import java.util.Comparator;

class TimestampDescComparator implements Comparator {
    final ChatListAdapter adapter;

    TimestampDescComparator(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareDescending((ChatViewEntry) o1, (ChatViewEntry) o2);
    }


    public int compareDescending(ChatViewEntry e1, ChatViewEntry e2) {
        return e2.timestamp < e1.timestamp
                ? -1 : (e2.timestamp == e1.timestamp ? 0 : 1);
    }
}
