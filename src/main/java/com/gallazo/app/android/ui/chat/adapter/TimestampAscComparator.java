/*
 * Stateless singleton that orders chat entries oldest first through
 * ChatListAdapter.compareEntriesAsc. The casts throw ClassCastException for anything that is not a
 * ChatViewEntry.
 */
package com.gallazo.app.android.ui.chat.adapter;

import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;

import java.util.Comparator;

final class TimestampAscComparator implements Comparator {

    private static final TimestampAscComparator INSTANCE =
            new TimestampAscComparator();

    private TimestampAscComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ChatListAdapter.compareEntriesAsc((ChatViewEntry) o1, (ChatViewEntry) o2);
    }
}
