package com.gallazo.app.android.ui.chat.adapter.model;

/**
 * The avatar/name pair of a chat party, as the presenter names it: the same UserLabels pair.
 */
public final class Pairs {
    private Pairs() {
    }

    public static class LabelPair extends UserLabels.LabelPair {
        public LabelPair(String avatar, String name) {
            super(avatar, name);
        }
    }
}
