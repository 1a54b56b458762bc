/*
 * View model for a sender message that, once built, requests the sender's brief profile by sender
 * id. SenderInfoSubscriber fills in the name and avatar when the reply arrives.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.response.MessageResponse;

public class SenderMessageViewModel extends MessageViewModel {

    public SenderMessageViewModel(MessageResponse.Message message, boolean isSystem) {
        super(message, isSystem);
        bindMessage();
    }

    private void bindMessage() {
        if (this.message != null) {
            ApiManager.createService(UserApi.class).getBrief(this.message.getSenderId()).subscribe(new SenderInfoSubscriber(this));
        }
    }
}
