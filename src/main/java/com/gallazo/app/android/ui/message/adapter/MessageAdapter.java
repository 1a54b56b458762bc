/*
 * Turns a flat message list into the rows of the message center: two fixed summary rows (system,
 * then campaign), followed by one row per chat conversation. groupMessages sorts each message by
 * type into the system bucket (broadcast, coupon and order types), the campaign bucket, or a
 * per-conversation group keyed by content parameter and sender; any other type is dropped. Each
 * row binds the first message of its bucket and whether any message in that bucket is unread. The
 * constructor and setMessages rebuild the buckets, and view holders report clicks back here so
 * they can be passed on to the listener set by setListener.
 */
package com.gallazo.app.android.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.message.viewmodel.MessagePresenter;
import com.gallazo.app.android.ui.message.viewholder.CampaignViewHolder;
import com.gallazo.app.android.ui.message.viewholder.MessageViewHolder;
import com.gallazo.app.android.ui.message.viewholder.SenderViewHolder;
import com.gallazo.app.android.ui.message.viewholder.SystemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MessageAdapter extends RecyclerView.Adapter implements MessageViewHolder.OnItemClickListener {
    public static final String TYPE_BOARDCAST_H5 = "BOARDCAST_H5";
    public static final String TYPE_VIEW_CAMPAIGN = "VIEW_CAMPAIGN";
    public static final String TYPE_VIEW_ORDER = "VIEW_ORDER";
    public static final String TYPE_VIEW_COUPON = "VIEW_COUPON";
    private static final int TYPE_SYSTEM = 1;
    private static final int TYPE_CAMPAIGN = 2;
    private static final int TYPE_ORDER = 4;
    /**
     * Same code as MessagePresenter.STATUS_UNREAD; hasUnread compares it case-insensitively
     * against each message's status.
     */
    private static final String STATUS_UNREAD = "00";
    /**
     * Holds broadcast, coupon and order messages alike, so the system row and its detail list
     * cover all three types.
     */
    private List<MessageResponse.Message> systemMessages;
    private List<MessageResponse.Message> campaignMessages;
    /**
     * Keys come from getGroupKey and each value keeps messages in list order. Sender rows follow
     * ArrayMap's index order (by key hash), not the order in which conversations first appear.
     */
    private ArrayMap<String, List<MessageResponse.Message>> groupedMessages;
    /**
     * Kept by reference: when it is non-null, setMessages clears and refills this same object, so
     * the list the presenter passed in changes with it.
     */
    private List<MessageResponse.Message> messages;
    private Context context;
    private MessageViewHolder.OnItemClickListener listener;

    /**
     * The cast holds because createViewHolderByType builds only MessageViewHolder subclasses for
     * the three view types that getItemViewType returns.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderByType(parent, viewType);
    }

    /**
     * Grouping here means getItemCount is already correct before the first layout pass.
     */
    public MessageAdapter(Context context, List<MessageResponse.Message> messages) {
        this.context = context;
        this.messages = messages;
        groupMessages();
    }

    /**
     * Returns the live list stored for the message's conversation key, so markAsRead changes those
     * same objects. It returns null when no groups exist, when the key is unknown, or when
     * building the key fails.
     */
    public List<MessageResponse.Message> getGroupMessages(MessageResponse.Message message) {
        if (message != null && groupedMessages != null && groupedMessages.size() != 0) {
            List<MessageResponse.Message> messageList = null;
            try {
                messageList = groupedMessages.get(getGroupKey(message));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return messageList;
        }
        return null;
    }

    /**
     * Sets every message to STATUS_READ in place, then refreshes all rows so their unread flags
     * are recomputed. A null or empty list changes nothing and triggers no refresh.
     */
    public void markAsRead(List<MessageResponse.Message> messages) {
        if (messages != null && messages.size() > 0) {
            for (MessageResponse.Message message : messages) {
                message.setStatus(MessagePresenter.STATUS_READ);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * After this call the buckets reflect only the new list, because groupMessages replaces all
     * three collections.
     */
    public void setMessages(List<MessageResponse.Message> messages) {
        if (this.messages == null) {
            this.messages = messages;
        } else {
            this.messages.clear();
            this.messages.addAll(messages);
        }
        groupMessages();
        notifyDataSetChanged();
    }

    /**
     * Builds fresh buckets on each call. A null list leaves the previous buckets as they were.
     * Types are matched ignoring case, and a null or unrecognised type matches none of the
     * branches. Example: two VIEW_MESSAGE items from the same sender with the same content
     * parameter share one key, so they land in one group and produce one row.
     */
    private void groupMessages() {
        if (messages != null) {
            systemMessages = new ArrayList<>();
            campaignMessages = new ArrayList<>();
            groupedMessages = new ArrayMap<>();
            for (MessageResponse.Message message : messages) {
                String type = message.getType();
                if (TYPE_BOARDCAST_H5.equalsIgnoreCase(type)) {
                    systemMessages.add(message);
                } else if (TYPE_VIEW_CAMPAIGN.equalsIgnoreCase(type)) {
                    campaignMessages.add(message);
                } else if (TYPE_VIEW_COUPON.equalsIgnoreCase(type)) {
                    systemMessages.add(message);
                } else if (TYPE_VIEW_ORDER.equalsIgnoreCase(type)) {
                    systemMessages.add(message);
                } else if (MessagePresenter.TYPE_MESSAGE.equalsIgnoreCase(type)) {
                    // If building the key throws, the message is left out of every group and so
                    // shows in no row.
                    String key = null;
                    try {
                        key = getGroupKey(message);
                        List<MessageResponse.Message> groupMessages = groupedMessages.get(key);
                        if (groupMessages == null) {
                            groupMessages = new ArrayList<>();
                            groupedMessages.put(key, groupMessages);
                        }
                        groupMessages.add(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void onMessagesChanged(List<MessageResponse.Message> messages) {
    }

    @NonNull
    private String getGroupKey(MessageResponse.Message message) throws JSONException {
        // Joins the text form of the content element with "-" and the sender id. Missing
        // parameters or a missing content key produce the text "null" in that position, so the
        // result is never null.
        return (message.getParameter() == null ? null : message.getParameter().get(MessagePresenter.KEY_CONTENT)) + "-" + message.getSenderId();
    }

    /**
     * Returns true at the first status equal to "00". A null list, an empty list or null statuses
     * all yield false.
     */
    private boolean hasUnread(List<MessageResponse.Message> messages) {
        if (messages != null) {
            for (MessageResponse.Message message : messages) {
                if (STATUS_UNREAD.equalsIgnoreCase(message.getStatus())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Position 0 gets the system layout, position 1 the campaign layout, and every later position
     * the order layout with a SenderViewHolder. Each holder is given this adapter as its click
     * listener. Any other type yields null.
     */
    public MessageViewHolder createViewHolderByType(ViewGroup parent, int type) {
        MessageViewHolder holder = null;
        if (type == TYPE_SYSTEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_system,
                    parent, false);
            holder = new SystemViewHolder(view, this);
        } else if (type == TYPE_CAMPAIGN) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_campaign,
                    parent, false);
            holder = new CampaignViewHolder(view, this);
        } else if (type == TYPE_ORDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_order,
                    parent, false);
            holder = new SenderViewHolder(view, this);
        }
        return holder;
    }

    /**
     * Dispatches on position rather than holder type, then checks the holder type before binding,
     * so a holder of an unexpected type is left unbound.
     */
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        if (position == 0) {
            if (holder instanceof SystemViewHolder) {
                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
                if (systemMessages == null || systemMessages.size() == 0) {
                    // An empty bucket shows a placeholder message carrying only fixed text.
                    // hasUnread of an empty or null list is false, so the row shows as read.
                    MessageResponse.Message message = new MessageResponse.Message();
                    message.setContent("暂无系统消息");
                    systemViewHolder.bind(message, hasUnread(systemMessages));
                } else {
                    systemViewHolder.bind(systemMessages.get(0),
                            hasUnread(systemMessages));
                }
            }
        } else if (position == 1) {
            if (holder instanceof CampaignViewHolder) {
                CampaignViewHolder campaignViewHolder = (CampaignViewHolder) holder;
                if (campaignMessages == null || campaignMessages.size() == 0) {
                    MessageResponse.Message message = new MessageResponse.Message();
                    message.setContent("暂无活动消息");
                    campaignViewHolder.bind(message, hasUnread(campaignMessages));
                } else {
                    campaignViewHolder.bind(campaignMessages.get(0),
                            hasUnread(campaignMessages));
                }
            }
        } else if (position > 1 && groupedMessages != null) {
            // Sender rows start at position 2. Example: with three groups, getItemCount is 5, and
            // positions 2, 3 and 4 read valueAt(0), valueAt(1) and valueAt(2).
            List<MessageResponse.Message> messages = groupedMessages.valueAt(position - 2);
            if (messages != null && messages.size() > 0) {
                if (holder instanceof SenderViewHolder) {
                    SenderViewHolder senderViewHolder = (SenderViewHolder) holder;
                    senderViewHolder.bind(messages.get(0),
                            hasUnread(messages));
                }
            }
        }
    }

    /**
     * Only the broadcast and campaign types resolve, returning the live bucket; the broadcast
     * answer also includes coupon and order messages. Any other type returns null.
     */
    public List<MessageResponse.Message> getMessagesByType(String type) {
        return TYPE_BOARDCAST_H5.equalsIgnoreCase(type) ? systemMessages : TYPE_VIEW_CAMPAIGN
                .equalsIgnoreCase(type)
                ? campaignMessages : null;
    }

    // The first two rows are the system and campaign summaries.
    @Override
    public int getItemCount() {
        // Never fewer than two rows, so both summary rows appear even before any data arrives.
        return (groupedMessages == null ? 0 : groupedMessages.size()) + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past 1 is a conversation row; the adapter reuses the order type constant
        // for it.
        return position == 0 ? TYPE_SYSTEM : position == 1 ? TYPE_CAMPAIGN :
                TYPE_ORDER;
    }

    public void setListener(MessageViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks arriving before setListener is called are dropped.
     */
    @Override
    public void onItemClick(MessageResponse.Message message) {
        if (listener != null) {
            listener.onItemClick(message);
        }
    }
}
