/*
 * An RxJava map step that converts one conversation's TIMMessage list into app Message objects
 * through the presenter's parseMessages; a null list maps to null.
 */
package com.gallazo.app.android.ui.message.viewmodel;

import java.util.List;

import rx.functions.Func1;

final class ConversationListMapper implements Func1 {
    private final MessagePresenter presenter;

    private ConversationListMapper(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 newInstance(MessagePresenter presenter) {
        return new ConversationListMapper(presenter);
    }

    @Override
    public Object call(Object messages) {
        return presenter.parseMessages((List) messages);
    }
}
