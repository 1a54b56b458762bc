package com.gallazo.app.android.ui.message.viewmodel;

import android.net.Uri;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.MessageResponse;

public class SystemMessageViewModel extends MessageViewModel {

    public SystemMessageViewModel(MessageResponse.Message message, boolean isSystem) {
        super(message, isSystem);
        // The avatar is always this fixed local resource URI and never comes from the message.
        this.avatar.set(Uri.parse("res:///" + R.drawable.img_message_system).toString());
    }
}
