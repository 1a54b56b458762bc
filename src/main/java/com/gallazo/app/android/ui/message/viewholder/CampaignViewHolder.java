/*
 * Row holder for campaign messages. On each bind it records the message through the base class and
 * then sets a new CampaignMessageViewModel on the row's binding.
 */
package com.gallazo.app.android.ui.message.viewholder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.gallazo.app.android.binding2.MessageCampaignItemBinding;
import com.gallazo.app.android.network.response.MessageResponse;
import com.gallazo.app.android.ui.message.viewmodel.CampaignMessageViewModel;

public class CampaignViewHolder extends MessageViewHolder {
    private final MessageCampaignItemBinding binding;

    public CampaignViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);
        this.binding = (MessageCampaignItemBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void bind(MessageResponse.Message message, boolean isSystem) {
        // Runs first so the inherited click handler reports the newly bound message.
        super.bind(message, isSystem);
        CampaignMessageViewModel viewModel = new CampaignMessageViewModel(message, isSystem);
        if (this.binding != null) {
            this.binding.setItem(viewModel);
        }
    }
}
