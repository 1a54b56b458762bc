/*
 * Shows chat entries in a binding-based list adapter and re-sorts them by timestamp, oldest first,
 * whenever the items change. getItemViewType maps each entry to one of six view types by its kind
 * (question, advice or text) and by whether the user sent it. onCreateViewHolder turns that type
 * into the matching holder and layout, so the constants and the switch must stay in step. Each
 * bind sets the receiver label from currentUser and the sender label from the session user, sets
 * the top and bottom lines, then hands off to the superclass.
 */
package com.gallazo.app.android.ui.chat.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.AdviceReceiveItemBinding;
import com.gallazo.app.android.binding2.AdviceSenderItemBinding;
import com.gallazo.app.android.binding2.ChatQuestionReceiveBinding;
import com.gallazo.app.android.binding2.ChatQuestionSenderBinding;
import com.gallazo.app.android.binding2.ChatTextReceiveBinding;
import com.gallazo.app.android.binding2.ChatTextSentBinding;
import com.gallazo.app.android.ui.chat.holder.BaseMessageHolder;
import com.gallazo.app.android.ui.chat.holder.advice.AdviceReceivedHolder;
import com.gallazo.app.android.ui.chat.holder.advice.AdviceSentHolder;
import com.gallazo.app.android.ui.chat.holder.question.QuestionReceivedHolder;
import com.gallazo.app.android.ui.chat.holder.question.QuestionSentHolder;
import com.gallazo.app.android.ui.chat.holder.text.TextReceivedHolder;
import com.gallazo.app.android.ui.chat.holder.text.TextSentHolder;
import com.gallazo.app.android.ui.chat.bean.entry.AdviceChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.ChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.QuestionChatViewEntry;
import com.gallazo.app.android.ui.chat.bean.entry.TextChatViewEntry;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.ui.common.adapter.BindingAdapter;
import com.gallazo.app.android.util.Logger;

import java.util.Collections;
import java.util.List;

/**
 * 聊天信息显示的适配器
 */
public class ChatAdapter extends BindingAdapter<ChatViewEntry, BaseMessageHolder> {
    private final Logger logger = Logger.forClass(ChatAdapter.class);

    //自己推送的文字
    private static final int VIEW_TYPE_TEXT_SENT = 0;
    //接收到的文字
    private static final int VIEW_TYPE_TEXT_RECEIVED = 1;
    //接收到的问题
    private static final int VIEW_TYPE_QUESTION_RECEIVED = 3;
    //自己推送的问题
    private static final int VIEW_TYPE_QUESTION_SENT = 2;
    //自己推送的赠言
    private static final int VIEW_TYPE_ADVICE_SENT = 4;
    //接收到的赠言
    private static final int VIEW_TYPE_ADVICE_RECEIVED = 5;


    //显示左右头像
    private final boolean showAvatar;

    /**
     * showAvatar is passed unchanged to every holder built in onCreateViewHolder.
     */
    public ChatAdapter(Context context, boolean showAvatar, BaseListAdapter.OnIntentClickListener clickListener) {
        super(context, clickListener);
        this.showAvatar = showAvatar;
    }

    /**
     * currentUser is the receiver label for every bound row. It is null until setCurrentUser runs,
     * and because the setter sends no change notice, a new value shows only on rows bound
     * afterwards.
     */
    public BaseMessageHolder.LabelPair getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(BaseMessageHolder.LabelPair currentUser) {
        this.currentUser = currentUser;
    }

    private BaseMessageHolder.LabelPair currentUser;

    @Override
    protected void onItemsChanged(List list) {
        super.onItemsChanged(list);
        // The list is sorted in place after the superclass is notified. For example, entries with
        // timestamps 30, 10 and 20 end up as 10, 20, 30, and entries with equal timestamps keep
        // their relative order because Collections.sort is stable.
        Collections.sort(list, (lhs, rhs) -> compareByTimestamp((ChatViewEntry) lhs, (ChatViewEntry) rhs));
    }

    /**
     * Returns -1, 0 or 1 from direct comparisons, so a large gap between timestamps can't overflow
     * the result the way a subtraction could.
     */
    private static int compareByTimestamp(ChatViewEntry lhs, ChatViewEntry rhs) {
        if (lhs.timestamp > rhs.timestamp) {
            return 1;
        } else if (lhs.timestamp < rhs.timestamp) {
            return -1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseMessageHolder holder, int position) {
        // Both labels are set on every bind because holders are reused for different rows. The
        // sender label is rebuilt each time from the session user's avatar and name.
        holder.setReceiverLabel(currentUser);
        holder.setSenderLabel(new BaseMessageHolder.LabelPair(UserSession.getInstance().getUserInfo().getAvatar(), UserSession.getInstance().getUserInfo().getUserName()));
        // Each branch casts the holder's binding to its concrete type. topLine shows only on
        // position 0, which after sorting is the oldest entry, and bottomLine is always hidden.
        if (holder instanceof AdviceReceivedHolder) {
            ((AdviceReceiveItemBinding) ((AdviceReceivedHolder) holder).binding).topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((AdviceReceiveItemBinding) ((AdviceReceivedHolder) holder).binding).bottomLine.setVisibility(View.GONE);
        } else if (holder instanceof AdviceSentHolder) {
            ((AdviceSenderItemBinding) ((AdviceSentHolder) holder).binding).topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((AdviceSenderItemBinding) ((AdviceSentHolder) holder).binding).bottomLine.setVisibility(View.GONE);
        } else if (holder instanceof QuestionReceivedHolder) {
            ((ChatQuestionReceiveBinding) ((QuestionReceivedHolder) holder).binding).topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((ChatQuestionReceiveBinding) ((QuestionReceivedHolder) holder).binding).bottomLine.setVisibility(View.GONE);
        } else if (holder instanceof QuestionSentHolder) {
            ((ChatQuestionSenderBinding) ((QuestionSentHolder) holder).binding).topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((ChatQuestionSenderBinding) ((QuestionSentHolder) holder).binding).bottomLine.setVisibility(View.GONE);
        } else if (holder instanceof TextReceivedHolder) {
            ((ChatTextReceiveBinding) ((TextReceivedHolder) holder).binding).topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((ChatTextReceiveBinding) ((TextReceivedHolder) holder).binding).bottomLine.setVisibility(View.GONE);

        } else if (holder instanceof TextSentHolder) {
            ((ChatTextSentBinding) ((TextSentHolder) holder).binding).topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((ChatTextSentBinding) ((TextSentHolder) holder).binding).bottomLine.setVisibility(View.GONE);
        }
        // The superclass binding runs last, after the labels and lines are in place.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        ChatViewEntry chatViewEntry = (ChatViewEntry) getItem(position);
        int type;
        // Question and advice entries are checked before text entries, so an entry matching more
        // than one class takes the first match. For example, a question entry with sender true
        // yields VIEW_TYPE_QUESTION_SENT (2).
        if (chatViewEntry instanceof QuestionChatViewEntry) {
            type = chatViewEntry.sender ? VIEW_TYPE_QUESTION_SENT : VIEW_TYPE_QUESTION_RECEIVED;
        } else if (chatViewEntry instanceof AdviceChatViewEntry) {
            type = chatViewEntry.sender ? VIEW_TYPE_ADVICE_SENT : VIEW_TYPE_ADVICE_RECEIVED;
        } else if (chatViewEntry instanceof TextChatViewEntry) {
            type = chatViewEntry.sender ? VIEW_TYPE_TEXT_SENT : VIEW_TYPE_TEXT_RECEIVED;

        } else {
            // Any other entry class gets -1, which onCreateViewHolder rejects.
            type = -1;

        }
        return type;
    }

    /**
     * 根据不同的item创建不同的holder
     */
    @Override
    public BaseMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseMessageHolder holder;
        // Every case inflates its layout against the parent with attachToParent false, so the
        // parent's layout params apply but the adapter stays in charge of attaching the row. Each
        // holder gets showAvatar and clickListener.
        switch (viewType) {
            case VIEW_TYPE_TEXT_SENT:
                holder = new TextSentHolder(
                        showAvatar,
                        (ChatTextSentBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.chat_fragment_item_text_sent,
                                parent, false),clickListener
                );
                break;
            case VIEW_TYPE_TEXT_RECEIVED:
                holder = new TextReceivedHolder(
                        showAvatar,
                        (ChatTextReceiveBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.chat_fragment_item_text_recevie,
                                parent, false),clickListener
                );
                break;
            case VIEW_TYPE_QUESTION_SENT:
                holder = new QuestionSentHolder(
                        showAvatar,
                        (ChatQuestionSenderBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.chat_fragment_item_question_sender,
                                parent, false),clickListener
                );
                break;
            case VIEW_TYPE_QUESTION_RECEIVED:
                holder = new QuestionReceivedHolder(
                        showAvatar,
                        (ChatQuestionReceiveBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.chat_fragment_item_question_recevie,
                                parent, false),clickListener
                );
                break;
            case VIEW_TYPE_ADVICE_SENT:
                holder = new AdviceSentHolder(
                        showAvatar,
                        (AdviceSenderItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.chat_fragment_item_advice_sender,
                                parent, false),clickListener
                );
                break;
            case VIEW_TYPE_ADVICE_RECEIVED:
                holder = new AdviceReceivedHolder(
                        showAvatar,
                        (AdviceReceiveItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.chat_fragment_item_advice_recevie,
                                parent, false),clickListener
                );
                break;
            // An unknown view type, including the -1 from getItemViewType, fails fast with
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException("ViewType is Invalid!");
        }
        return holder;
    }
}
