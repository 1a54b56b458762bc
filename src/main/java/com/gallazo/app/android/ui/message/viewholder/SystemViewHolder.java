/*
 * Row holder for system messages. Each bind records the message and flag through the base class
 * and sets a new SystemMessageViewModel on the row binding through setMessage.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.binding2.MessageSystemItemBinding;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.message.viewmodel.SystemMessageViewModel;

public class SystemViewHolder extends MessageViewHolder {
    private final MessageSystemItemBinding binding;

    public SystemViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);
        this.binding = (MessageSystemItemBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void bind(MessageResponse.Message message, boolean isSystem) {
        // Runs first so the inherited click handler reports this message.
        super.bind(message, isSystem);
        SystemMessageViewModel viewModel = new SystemMessageViewModel(message, isSystem);
        if (this.binding != null) {
            this.binding.setMessage(viewModel);
        }
    }
}
