package com.gallazo.app.android.ui.main.home.item;

import b.b.c.k;
import b.b.c.nr;

import com.gallazo.app.android.network.model.Selection;

import java.util.ArrayList;
import java.util.List;

public class SelectionsItem extends HomeItem {
    /**
     * Holds its own list, so later changes to the list passed in do not affect it.
     */
    public final List<Selection> selections = new ArrayList<>();

    public SelectionsItem(List<Selection> selections) {
        super(6);
        this.selections.addAll(nr.a(selections).a(SpecialTopicFilter.getInstance()).a(k.a()));
    }

    /**
     * The type must not be null. A selection counts as a special topic when its type equals "ST".
     */
    static boolean isSpecialTopic(final Selection selection) {
        return selection.getType().equals("ST");
    }
}
