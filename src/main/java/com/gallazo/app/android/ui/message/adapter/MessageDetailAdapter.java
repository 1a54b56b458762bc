/*
 * Shows a flat list of messages, one ActionViewHolder per message, all built from a single layout
 * and bound to the message at the same index. The adapter registers itself as each holder's action
 * listener and forwards detail and item clicks to the listener set by setListener; without one,
 * clicks are ignored.
 */
package com.gallazo.app.android.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.message.viewholder.ActionViewHolder;

import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter implements ActionViewHolder
        .OnMessageActionListener {
    private Context context;
    /**
     * Kept as passed, without copying. Callers that change it must notify the adapter themselves.
     */
    private List<MessageResponse.Message> messages;
    private ActionViewHolder.OnMessageActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ActionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailHolder(parent, viewType);
    }

    public MessageDetailAdapter(Context context, List<MessageResponse.Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * viewType is ignored because every row uses the same detail layout.
     */
    public ActionViewHolder createDetailHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_detail,
                parent, false);
        return new ActionViewHolder(view, this);
    }

    /**
     * Only called for indexes below getItemCount, which is 0 for a null list, so messages.get
     * never sees a null list here.
     */
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        MessageResponse.Message message = messages.get(position);
        holder.bind(message);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onDetailClick(MessageResponse.Message message) {
        if (listener != null) {
            listener.onDetailClick(message);
        }
    }

    @Override
    public void onItemClick(MessageResponse.Message message) {
        if (listener != null) {
            listener.onItemClick(message);
        }
    }

    public void setListener(ActionViewHolder.OnMessageActionListener listener) {
        this.listener = listener;
    }
}
