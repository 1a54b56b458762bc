/*
 * Holds one row of the action-message list, bound through data binding, and routes two kinds of
 * click to an OnMessageActionListener: a click on the whole row goes to onItemClick, and a click
 * on the body view goes to onDetailClick.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.binding2.MessageDetailItemBinding;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.message.viewmodel.MessageItemViewModel;

public class ActionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the click listeners read whichever message is bound when the click
     * happens, which stays correct after the holder is recycled.
     */
    MessageResponse.Message message;
    private final MessageDetailItemBinding binding;

    public ActionViewHolder(View view, OnMessageActionListener listener) {
        super(view);
        binding = (MessageDetailItemBinding) DataBindingUtil.bind(view);
        view.setOnClickListener(new ItemClickListener(this, listener));
        binding.body.setOnClickListener(new DetailClickListener(this, listener));
    }

    public void bind(MessageResponse.Message message) {
        this.message = message;
        MessageItemViewModel viewModel = new MessageItemViewModel(message, binding);
        if (binding != null) {
            binding.setItem(viewModel);
        }
    }

    public interface OnMessageActionListener {
        void onItemClick(MessageResponse.Message message);

        void onDetailClick(MessageResponse.Message message);
    }
}
