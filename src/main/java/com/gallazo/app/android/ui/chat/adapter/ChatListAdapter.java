/*
 * Feeds a ListView with chat rows held in four timestamp-sorted section lists, shown in the order
 * before, yesterday, today, then the last 30 days. getEntry resolves a position by walking those
 * section sizes. getItemViewType maps each entry's class and sender flag to one of seven layouts.
 * getView builds a binder for that layout once and keeps it in the row's tag, then bindViewHolder
 * fills in the labels, the connecting lines and a section date header before handing the entry to
 * the binder. The section lists are shared state. They change only through setSections,
 * appendSections, appendEntries, prependEntries and addWithinThirtyDays, and each of these calls
 * notifyDataSetChanged after changing them.
 */
package com.gallazo.app.android.ui.chat.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.AdviceReceiveItemBinding;
import com.gallazo.app.android.binding2.AdviceSenderItemBinding;
import com.gallazo.app.android.binding2.ChatQuestionReceiveBinding;
import com.gallazo.app.android.binding2.ChatQuestionSenderBinding;
import com.gallazo.app.android.binding2.ChatTextReceiveBinding;
import com.gallazo.app.android.binding2.ChatTextSentBinding;
import com.gallazo.app.android.binding2.ChatTimelineItemBinding;
import com.gallazo.app.android.ui.chat.binder.AdviceReceivedBinder;
import com.gallazo.app.android.ui.chat.binder.AdviceSentBinder;
import com.gallazo.app.android.ui.chat.binder.ChatItemBinder;
import com.gallazo.app.android.ui.chat.binder.QuestionReceivedBinder;
import com.gallazo.app.android.ui.chat.binder.QuestionSentBinder;
import com.gallazo.app.android.ui.chat.binder.TextReceivedBinder;
import com.gallazo.app.android.ui.chat.binder.TextSentBinder;
import com.gallazo.app.android.ui.chat.binder.TimeLineBinder;
import com.gallazo.app.android.ui.chat.adapter.model.UserLabels.LabelPair;
import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.TimeLineViewEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChatListAdapter extends BaseAdapter {
    /**
     * View type ids handed to ListView. BaseAdapter requires every id returned by getItemViewType
     * to lie between 0 and getViewTypeCount() minus one, so the ids actually returned run from 0
     * to 6.
     */
    private static final int VIEW_TYPE_TEXT_SENT = 0;
    private static final int VIEW_TYPE_TEXT_RECEIVE = 1;
    private static final int VIEW_TYPE_QUESTION_SEND = 2;
    private static final int VIEW_TYPE_QUESTION_RECEIVE = 3;
    private static final int VIEW_TYPE_ADVICE_SEND = 4;
    private static final int VIEW_TYPE_ADVICE_RECEIVE = 5;
    private static final int VIEW_TYPE_TIMELINE = 6;
    private static final int VIEW_TYPE_RESERVED = 7;
    /**
     * Section lists are created empty in the constructor and are afterwards only cleared or added
     * to, so the same list objects live as long as the adapter.
     */
    private List<ChatViewEntry> todayEntries;
    private List<ChatViewEntry> yesterdayEntries;
    private List<ChatViewEntry> beforeEntries;
    //最近30天的消息记录
    private List<ChatViewEntry> withinThirtyDaysEntries;
    /**
     * Built from the constructor's context and used for every layout inflated in createViewHolder.
     */
    private final LayoutInflater inflater;

    private final ListView listView;
    private final ChatItemBinder.ClickListener itemListener;

    /**
     * Passed to every binder as its receiver label. Rows get this placeholder pair until
     * setCurrentUser replaces it.
     */
    private LabelPair currentUser = new LabelPair("", "");
    /**
     * Handed unchanged, together with itemListener, to every binder that createViewHolder builds.
     */
    private final boolean showAvatar;

    @Override
    public Object getItem(int position) {
        // Same entry as getEntry, so this is null for a position outside the four sections.
        return getEntry(position);
    }

    public LabelPair getCurrentUser() {
        return currentUser;
    }

    /**
     * All sections start empty, so getCount is 0 and the list shows nothing until one of the set
     * or add methods runs.
     */
    public ChatListAdapter(Context context, ListView listView, boolean showAvatar, ChatItemBinder.ClickListener itemListener) {
        this.todayEntries = new ArrayList<>();
        this.yesterdayEntries = new ArrayList<>();
        this.beforeEntries = new ArrayList<>();
        this.withinThirtyDaysEntries = new ArrayList<>();
        this.listView = listView;
        inflater = LayoutInflater.from(context);
        this.showAvatar = showAvatar;
        this.itemListener = itemListener;
    }


    @Override
    public int getCount() {
        // Row count is the plain sum of the section sizes. For example, before 3, yesterday 2,
        // today 4 and 30-day 1 give 10 rows.
        int entriesSize = (withinThirtyDaysEntries == null ? 0 : withinThirtyDaysEntries.size()) +
                (todayEntries == null ? 0 : todayEntries.size()) +
                (yesterdayEntries == null ? 0 : yesterdayEntries.size()) +
                (beforeEntries == null ? 0 : beforeEntries.size());
        return entriesSize;
    }

    @Override
    public int getViewTypeCount() {
        // Seven layouts, one for each id from 0 to 6 that getItemViewType can return.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the sections gives a null entry here, and no instanceof test below
        // matches null.
        ChatViewEntry item = getEntry(position);

        // Question type
        if (item instanceof QuestionChatViewEntry) {
            // The sender flag picks the outgoing layout when true and the incoming one when false;
            // the same split is applied to advice and text entries below.
            if (item.sender) {
                return VIEW_TYPE_QUESTION_SEND;
            } else {
                return VIEW_TYPE_QUESTION_RECEIVE;
            }
        }

        // Advice type
        if (item instanceof AdviceChatViewEntry) {

            if (item.sender) {
                return VIEW_TYPE_ADVICE_SEND;
            } else {
                return VIEW_TYPE_ADVICE_RECEIVE;
            }
        }
        // chat text type
        if (item instanceof TextChatViewEntry) {
            if (item.sender) {
                return VIEW_TYPE_TEXT_SENT;
            } else {
                return VIEW_TYPE_TEXT_RECEIVE;
            }
        }

        if (item instanceof TimeLineViewEntry) {
            return VIEW_TYPE_TIMELINE;
        }
        // Any other entry class, or a null entry, yields -1. createViewHolder rejects -1 with
        // IllegalArgumentException when a new row has to be built for it.
        return -1;
    }

    // Positions run through the sections in order: before, yesterday, today, last 30 days
    public ChatViewEntry getEntry(int position) {
        // With before 3, yesterday 2, today 4 and 30-day 1: position 2 is before[2], position 4 is
        // yesterday[1], position 8 is today[3], and position 9 is 30-day[0].
        if (position >= 0 && position < beforeEntries.size()) {
            return beforeEntries.get(position);
        } else if (position >= beforeEntries.size() && position < beforeEntries.size() + yesterdayEntries.size()) {
            return yesterdayEntries.get(position - beforeEntries.size());
        } else if (position >= beforeEntries.size() + yesterdayEntries.size() && position < beforeEntries.size() + yesterdayEntries.size() + todayEntries.size()) {
            return todayEntries.get(position - beforeEntries.size() - yesterdayEntries.size());
        } else if (position >= beforeEntries.size() + yesterdayEntries.size() + todayEntries.size()
                && position < withinThirtyDaysEntries.size() + todayEntries.size() + yesterdayEntries.size() + beforeEntries.size()) {
            return withinThirtyDaysEntries.get(position - beforeEntries.size() - yesterdayEntries.size() - todayEntries.size());
        }
        // Reached for negative positions and for positions at or past getCount(), such as 10 in
        // the example above.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so prepending rows changes the id of every existing row.
        return position;
    }

    /**
     * The holder is kept on the row view under R.id.tag_item_viewholder, and a recycled view is
     * reused through that tag. The view returned is always the holder's root from
     * getBinding().getRoot().
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        ChatItemBinder vh;
        View v;
        // A fresh row gets a new binder, and the binder is stored on the root view so later
        // recycling can find it again.
        if (convertView == null) {
            vh = createViewHolder(type, parent);
            v = vh.getBinding().getRoot();
            v.setTag(R.id.tag_item_viewholder, vh);
        } else {
            // ListView passes back only a convertView created for the same view type, so the
            // binder read from the tag matches this row's layout.
            vh = (ChatItemBinder) convertView.getTag(R.id.tag_item_viewholder);
        }
        View view = vh.getBinding().getRoot();
        view.setTag(R.id.tag_item_viewholder, vh);
        bindViewHolder(position, type, vh);
        return view;
    }

    private ChatItemBinder createViewHolder(int type, ViewGroup parent) {
        ChatItemBinder vh;
        switch (type) {
            case VIEW_TYPE_TEXT_SENT:
                // Every case inflates with attachToRoot false, so parent only supplies layout
                // params and ListView adds the row itself.
                vh = new TextSentBinder((ChatTextSentBinding) DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_text_sent, parent, false), showAvatar, itemListener);
                break;
            case VIEW_TYPE_TEXT_RECEIVE:
                vh = new TextReceivedBinder((ChatTextReceiveBinding) DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_text_recevie, parent, false), showAvatar, itemListener);
                break;

            case VIEW_TYPE_QUESTION_SEND:
                vh = new QuestionSentBinder((ChatQuestionSenderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_question_sender, parent, false), showAvatar, itemListener);
                break;
            case VIEW_TYPE_QUESTION_RECEIVE:
                vh = new QuestionReceivedBinder((ChatQuestionReceiveBinding) DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_question_recevie, parent, false), showAvatar, itemListener);
                break;

            case VIEW_TYPE_ADVICE_SEND:
                vh = new AdviceSentBinder((AdviceSenderItemBinding) DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_advice_sender, parent, false), showAvatar, itemListener);
                break;
            case VIEW_TYPE_ADVICE_RECEIVE:
                vh = new AdviceReceivedBinder((AdviceReceiveItemBinding) DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_advice_recevie, parent, false), showAvatar, itemListener);
                break;

            case VIEW_TYPE_TIMELINE:
                vh = new TimeLineBinder((ChatTimelineItemBinding) DataBindingUtil.inflate(inflater, R.layout.chat_fragment_item_timeline, parent, false), showAvatar, itemListener);
                break;
            default:
                // The -1 that getItemViewType returns for an unknown entry ends here.
                throw new IllegalArgumentException("ViewType is Invalid!");
        }
        return vh;
    }

    private void bindViewHolder(int position, int type, ChatItemBinder vh) {
        // When the entry is null, nothing is rebound and a recycled row keeps its previous
        // content.
        if (getEntry(position) != null) {
            ChatViewEntry entry = getEntry(position);
            // The receiver label is the current conversation partner.
            vh.setReceiverLabel(currentUser);
            // The sender label is read from UserSession on every bind, so a changed avatar or user
            // name shows up the next time a row is bound.
            vh.setSenderLabel(new LabelPair(UserSession.getInstance().getUserInfo().getAvatar(), UserSession.getInstance().getUserInfo().getUserName()));

            // Each binder class exposes its own binding type, so the same three steps repeat per
            // class. topLine shows only on row 0, bottomLine shows only on the last row
            // (getCount() - 1), and the time text goes to bindDateHeader. Timeline rows skip all
            // three.
            if (vh instanceof AdviceReceivedBinder) {

                AdviceReceiveItemBinding binding = ((AdviceReceivedBinder) vh).getBinding();
                ((AdviceReceivedBinder) vh).getBinding().topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((AdviceReceivedBinder) vh).getBinding().bottomLine.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);
                bindDateHeader(binding.adviceTime, entry, position);
            } else if (vh instanceof AdviceSentBinder) {

                ((AdviceSentBinder) vh).getBinding().topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((AdviceSentBinder) vh).getBinding().bottomLine.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);

                bindDateHeader(((AdviceSentBinder) vh).getBinding().adviceTime, entry, position);
            } else if (vh instanceof QuestionReceivedBinder) {
                ((QuestionReceivedBinder) vh).getBinding().topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((QuestionReceivedBinder) vh).getBinding().bottomLine.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);
                bindDateHeader(((QuestionReceivedBinder) vh).getBinding().timeText, entry, position);
            } else if (vh instanceof QuestionSentBinder) {
                ((QuestionSentBinder) vh).getBinding().topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((QuestionSentBinder) vh).getBinding().bottomLine.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);
                bindDateHeader(((QuestionSentBinder) vh).getBinding().timeText, entry, position);
            } else if (vh instanceof TextReceivedBinder) {
                ((TextReceivedBinder) vh).getBinding().topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((TextReceivedBinder) vh).getBinding().bottomLine.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);
                bindDateHeader(((TextReceivedBinder) vh).getBinding().timeText, entry, position);
            } else if (vh instanceof TextSentBinder) {
                ((TextSentBinder) vh).getBinding().topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((TextSentBinder) vh).getBinding().bottomLine.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);
                bindDateHeader(((TextSentBinder) vh).getBinding().timeText, entry, position);
            }
            if (position < getCount()) {


                vh.bind(getEntry(position));
            }

        }
    }

    /**
     * Shows a header only on the last row of the before, yesterday and today sections. With before
     * 3, yesterday 2 and today 4, headers appear at positions 2, 4 and 8, and every other row
     * hides its time text.
     */
    private void bindDateHeader(TextView view, ChatViewEntry entry, int position) {
        // This check comes first, so an entry found in the 30-day list is hidden even if an equal
        // entry also sits in another section. Rows in that section never show a header.
        if (containsEntry(entry, withinThirtyDaysEntries)) {
            view.setVisibility(View.GONE);
        } else if (containsEntry(entry, todayEntries) && position == (beforeEntries.size() + yesterdayEntries.size() + todayEntries.size() - 1)) {
            view.setVisibility(View.VISIBLE);
            view.setText(formatTime(entry.timestamp));
        } else if (containsEntry(entry, yesterdayEntries) && position == (beforeEntries.size() + yesterdayEntries.size() - 1)) {
            view.setVisibility(View.VISIBLE);
            view.setText("昨天");
        } else if (containsEntry(entry, beforeEntries) && position == (beforeEntries.size() - 1)) {
            view.setVisibility(View.VISIBLE);
            view.setText(formatDate(entry.timestamp));
        } else {
            // Rows are recycled, so a header shown for an earlier position must be hidden again
            // here.
            view.setVisibility(View.GONE);
        }
    }

    private String formatDate(long timestamp) {
        // Timestamps are in seconds: 90 becomes 90000 ms. Formatting uses the device's default
        // time zone.
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);
        return dateStr;
    }

    private String formatTime(long timestamp) {
        Date date = new Date(timestamp * 1000);
        // A 24-hour clock with hours and minutes only.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String dateStr = sdf.format(date);
        return dateStr;
    }

    private String formatEmptyTime(long timestamp) {
        return "";
    }

    /**
     * Membership uses equals through List.contains. A null entry or a null list counts as not
     * found.
     */
    private boolean containsEntry(ChatViewEntry entry, List<ChatViewEntry> entries) {
        if (entries == null || entry == null) {
            return false;
        }
        return entries.contains(entry);
    }

    /**
     * Replaces all four sections from the map keys "_inner30", "_today", "yesterday" and
     * "_before", sorting each oldest first. A missing or null key leaves that section empty. A
     * null map changes nothing and sends no change notification.
     */
    public void setSections(Map<String, List<ChatViewEntry>> entries) {
        // A null map returns before anything is cleared, so the current rows stay.
        if (entries != null) {
            // Clearing all four lists first is what makes this a full replacement rather than a
            // merge.
            todayEntries.clear();
            withinThirtyDaysEntries.clear();
            beforeEntries.clear();
            yesterdayEntries.clear();
            if (entries.get(ChatPresenter.KEY_INNER_30) != null) {
                List<ChatViewEntry> thirthyEntries = entries.get(ChatPresenter.KEY_INNER_30);
                // Elements are copied into the adapter's own list, so sorting reorders only that
                // list and not the caller's.
                withinThirtyDaysEntries.addAll(thirthyEntries);
                sortDescending(withinThirtyDaysEntries);
            }
            if (entries.get(ChatPresenter.KEY_TODAY) != null) {
                List<ChatViewEntry> todayList = entries.get(ChatPresenter.KEY_TODAY);
                todayEntries.addAll(todayList);
                sortDescending(todayEntries);
            }
            if (entries.get(ChatPresenter.KEY_YESTERDAY) != null) {
                List<ChatViewEntry> yesterdayList = entries.get(ChatPresenter.KEY_YESTERDAY);
                yesterdayEntries.addAll(yesterdayList);
                sortDescending(yesterdayEntries);
            }
            if (entries.get(ChatPresenter.KEY_BEFORE) != null) {
                List<ChatViewEntry> beforeList = entries.get(ChatPresenter.KEY_BEFORE);
                beforeEntries.addAll(beforeList);
                sortDescending(beforeEntries);
            }

            // Sent once, after all four sections are rebuilt, so ListView never redraws from a
            // half-filled state.
            notifyDataSetChanged();
        }
    }

    public void setCurrentUser(LabelPair currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Uses comparisons rather than subtracting timestamps, so a large long difference cannot
     * overflow an int result. For example, 5 against 9 gives -1 and 9 against 9 gives 0.
     */
    static int compareEntriesAsc(ChatViewEntry e1, ChatViewEntry e2) {
        if (e1.timestamp > e2.timestamp) {
            return 1;
        } else if (e1.timestamp < e2.timestamp) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Sorts the caller's list in place, oldest first, then adds it after the last shown section's
     * rows.
     */
    public void appendEntries(List<ChatViewEntry> entries) {
        // Only the new batch is sorted, and the existing rows are not re-sorted. A section holding
        // 10, 20 plus a batch of 15 ends up as 10, 20, 15.
        Collections.sort(entries, TimestampAscComparator.getInstance());
        withinThirtyDaysEntries.addAll(entries);
        notifyDataSetChanged();
    }

    /**
     * Same ordering as compareEntriesAsc. TimestampAscSortComparator delegates to it, and
     * prependEntries uses that comparator.
     */
    static int compareEntriesAscOrder(ChatViewEntry e1, ChatViewEntry e2) {
        if (e1.timestamp > e2.timestamp) {
            return 1;
        } else if (e1.timestamp < e2.timestamp) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Sorts the caller's list in place, oldest first, then inserts it ahead of the first shown
     * section's rows while keeping its own order.
     */
    public void prependEntries(List<ChatViewEntry> entries) {
        Collections.sort(entries, TimestampAscSortComparator.getInstance());
        // Inserting at index 0 puts the batch ahead of all earlier rows. Before rows 10, 20 plus a
        // batch of 20, 3 end up as 3, 20, 10, 20, and every older row's position shifts by the
        // batch size.
        beforeEntries.addAll(0, entries);
        notifyDataSetChanged();
    }

    /**
     * Adds the batch to the 30-day rows, then sorts that whole section oldest first. A null list is
     * ignored.
     */
    public void addWithinThirtyDays(List<ChatViewEntry> entries) {
        if (entries != null) {
            withinThirtyDaysEntries.addAll(entries);
            // Sorting the whole section merges the batch into place. Existing 10, 20 plus 15 gives
            // 10, 15, 20.
            sortDescending(withinThirtyDaysEntries);
            notifyDataSetChanged();
        }
    }

    /**
     * Oldest first, as the rows are shown: timestamps 5, 9, 7 become 5, 7, 9.
     */
    private void sortDescending(List<ChatViewEntry> entries) {
        Collections.sort(entries, TimestampAscComparator.getInstance());
    }

    /**
     * Merges each non-null list into its section without clearing anything, then re-sorts that
     * whole section. A null map adds nothing and sends no notification.
     */
    public void appendSections(Map<String, List<ChatViewEntry>> entries) {
        if (entries != null) {
            if (entries.get(ChatPresenter.KEY_INNER_30) != null) {
                List<ChatViewEntry> thirthyEntries = entries.get(ChatPresenter.KEY_INNER_30);
                withinThirtyDaysEntries.addAll(thirthyEntries);
                sortDescending(withinThirtyDaysEntries);
            }
            if (entries.get(ChatPresenter.KEY_TODAY) != null) {
                List<ChatViewEntry> todayList = entries.get(ChatPresenter.KEY_TODAY);
                todayEntries.addAll(todayList);
                sortDescending(todayEntries);
            }
            if (entries.get(ChatPresenter.KEY_YESTERDAY) != null) {
                List<ChatViewEntry> yesterdayList = entries.get(ChatPresenter.KEY_YESTERDAY);
                yesterdayEntries.addAll(yesterdayList);
                sortDescending(yesterdayEntries);
            }
            if (entries.get(ChatPresenter.KEY_BEFORE) != null) {
                List<ChatViewEntry> beforeList = entries.get(ChatPresenter.KEY_BEFORE);
                beforeEntries.addAll(beforeList);
                sortDescending(beforeEntries);
            }

            notifyDataSetChanged();
        }
    }


    @Override
    public void notifyDataSetChanged() {
        // Delegates unchanged, so ListView re-reads getCount and rebinds the visible rows.
        super.notifyDataSetChanged();
    }
}
