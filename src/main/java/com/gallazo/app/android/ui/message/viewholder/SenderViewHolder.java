/*
 * Row holder for sender messages. Each bind stores the message through the base class and sets a
 * new SenderMessageViewModel on the row binding, which starts a request for the sender's brief
 * profile.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.binding2.MessageOrderItemBinding;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.message.viewmodel.SenderMessageViewModel;

public class SenderViewHolder extends MessageViewHolder {
    private final MessageOrderItemBinding binding;

    public SenderViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);
        this.binding = (MessageOrderItemBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void bind(MessageResponse.Message message, boolean isSystem) {
        super.bind(message, isSystem);
        // A new view model is built on every bind, so each rebind sends a fresh profile request.
        SenderMessageViewModel viewModel = new SenderMessageViewModel(message, isSystem);
        if (this.binding != null) {
            this.binding.setItem(viewModel);
        }
    }
}
