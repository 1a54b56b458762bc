package com.gallazo.app.android.ui.main.home.item;

import b.b.b.cd;

import com.gallazo.app.android.network.model.Selection;

/**
 * Stateless shared instance that returns true for selections whose type is "ST". The input must be
 * a Selection.
 */
final class SpecialTopicFilter implements cd {
    private static final SpecialTopicFilter INSTANCE = new SpecialTopicFilter();

    private SpecialTopicFilter() {
    }

    public static cd getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        return SelectionsItem.isSpecialTopic((Selection) o);
    }
}
