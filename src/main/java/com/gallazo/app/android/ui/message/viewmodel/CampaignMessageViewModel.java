package com.gallazo.app.android.ui.message.viewmodel;

import android.net.Uri;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.MessageResponse;

public class CampaignMessageViewModel extends MessageViewModel {
    public CampaignMessageViewModel(MessageResponse.Message message, boolean read) {
        super(message, read);
        // Campaign messages always show this fixed resource avatar instead of one taken from the
        // message.
        avatar.set(Uri.parse("res:///" + R.drawable.img_message_campaign).toString());
    }
}
