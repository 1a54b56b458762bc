/*
 * Map step for the server request in MessagePresenter.loadConversations: it unwraps a
 * MessageResponse into its message list so the result can be zipped with the conversation lists.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.gallazo.app.android.network.response.MessageResponse;

import java.util.List;

import rx.functions.Func1;

class ResponseMapper implements Func1 {
    final MessagePresenter presenter;

    ResponseMapper(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object param) {
        return extractMessages((MessageResponse) param);
    }

    public List<MessageResponse.Message> extractMessages(MessageResponse response) {
        return response.getMessages();
    }
}
