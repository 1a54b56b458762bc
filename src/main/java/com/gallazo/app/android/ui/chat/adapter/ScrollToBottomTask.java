/*
 * Runnable that moves the message list to its last row, reading the list through the binding held
 * by its LayoutChangeListener.
 */
package com.gallazo.app.android.ui.chat.adapter;

class ScrollToBottomTask implements Runnable {
    final LayoutChangeListener outer;

    ScrollToBottomTask(LayoutChangeListener outerChange) {
        this.outer = outerChange;
    }

    @Override
    public void run() {
        // Scroll to bottom
        outer.binding.messageList.setSelection(outer.binding.messageList.getCount() - 1);
    }
}
