/*
 * Stateless singleton that orders chat entries oldest first through
 * ChatListAdapter.compareEntriesAscOrder, for prependEntries. The casts throw ClassCastException
 * for anything that is not a ChatViewEntry.
 */
package com.gallazo.app.android.ui.chat.adapter;

import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;

import java.util.Comparator;

final class TimestampAscSortComparator implements Comparator {

    private static final TimestampAscSortComparator INSTANCE =
            new TimestampAscSortComparator();

    private TimestampAscSortComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ChatListAdapter.compareEntriesAscOrder((ChatViewEntry) o1, (ChatViewEntry) o2);
    }
}
