/*
 * Shared listener used when a binder is built without one; it forwards each click to
 * ChatItemBinder.dispatchClick, which does nothing, so the intent is dropped.
 */
package com.gallazo.app.android.ui.chat.binder;

import android.content.Intent;
import android.view.View;

final class DefaultClickListener implements ChatItemBinder.ClickListener {
    private static final DefaultClickListener INSTANCE = new DefaultClickListener();

    private DefaultClickListener() {
    }

    public static ChatItemBinder.ClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v, Intent intent, ChatItemBinder binder) {
        ChatItemBinder.dispatchClick(v, intent, binder);
    }
}
