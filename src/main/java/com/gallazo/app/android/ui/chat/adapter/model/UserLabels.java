package com.gallazo.app.android.ui.chat.adapter.model;

import com.gallazo.app.android.ui.chat.holder.BaseMessageHolder;

/**
 * The avatar/name pair of a chat party, as the list adapter names it: the holders' LabelPair.
 */
public final class UserLabels {
    private UserLabels() {
    }

    public static class LabelPair extends BaseMessageHolder.LabelPair {
        public LabelPair(String key, String label) {
            super(key, label);
        }
    }
}
