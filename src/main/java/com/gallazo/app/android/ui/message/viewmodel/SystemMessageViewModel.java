package com.gallazo.app.android.ui.message.viewmodel;

import android.net.Uri;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.MessageResponse;

public class SystemMessageViewModel extends MessageViewModel {
    public SystemMessageViewModel(MessageResponse.Message message, boolean read) {
        super(message, read);
        // System messages always show this fixed resource avatar instead of one taken from the
        // message.
        avatar.set(Uri.parse("res:///" + R.drawable.img_message_campaign).toString());
    }
}
