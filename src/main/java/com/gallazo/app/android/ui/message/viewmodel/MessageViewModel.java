/*
 * Holds the observable fields that a data-binding layout reads for one message row. The
 * constructor copies content and send time from the message, while subtitle and avatar stay empty
 * unless a subclass or caller sets them.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import android.databinding.ObservableField;

import com.gallazo.app.android.network.response.MessageResponse;

import org.threeten.bp.OffsetDateTime;

public class MessageViewModel {
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<OffsetDateTime> sendTime = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public boolean read;
    MessageResponse.Message message;

    public MessageViewModel(MessageResponse.Message message, boolean read) {
        this.message = message;
        this.read = read;
        bindMessage();
    }

    private void bindMessage() {
        if (message != null) {
            content.set(message.getContent());
            // A null send time leaves the field at its initial null.
            if (message.getSendTime() != null) {
                sendTime.set(message.getSendTime());
            }
        }
    }
}
