/*
 * Stateless singleton predicate that lets the SelectionsItem stream keep special-topic selections
 * by delegating to SelectionsItem.isSpecialTopic.
 */
package com.gallazo.app.android.ui.main.home.item;

import java8.util.function.Predicate;

import com.gallazo.app.android.network.model.Selection;

final class SpecialTopicFilter implements Predicate {
    private static final SpecialTopicFilter INSTANCE = new SpecialTopicFilter();

    private SpecialTopicFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        // Elements that are not Selection objects fail this cast.
        return SelectionsItem.isSpecialTopic((Selection) o);
    }
}
