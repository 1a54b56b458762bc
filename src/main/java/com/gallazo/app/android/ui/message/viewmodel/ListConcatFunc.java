/*
 * The zip combiner for MessagePresenter.loadConversations: it receives one value per zipped source
 * and concatenates them, in source order, into a single new list.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import com.gallazo.app.android.network.response.MessageResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class ListConcatFunc implements FuncN {
    final MessagePresenter presenter;

    ListConcatFunc(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object... param) {
        return mergeLists(param);
    }

    public List<MessageResponse.Message> mergeLists(Object... lists) {
        List<MessageResponse.Message> messages = new ArrayList<>();
        if (lists != null) {
            for (Object obj : lists) {
                // Any value that is not an ArrayList, including null from a failed conversation
                // load, is skipped, and the other sources' messages are still merged.
                if (obj instanceof ArrayList) {
                    ArrayList list = (ArrayList) obj;
                    if (list.size() > 0) {
                        messages.addAll(list);
                    }
                }
            }
        }
        return messages;
    }
}
