package com.gallazo.app.android.ui.chat.adapter;

import android.view.View;

import com.gallazo.app.android.binding2.ChatFragmentBinding;

/**
 * Keeps the message list at its last row when its height shrinks, e.g. when the soft keyboard
 * opens.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
    final ChatPresenter presenter;
    final ChatFragmentBinding binding;

    LayoutChangeListener(ChatPresenter presenter, ChatFragmentBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom < oldBottom) {
            binding.messageList.post(new ScrollToBottomTask(this));
        }
    }
}
