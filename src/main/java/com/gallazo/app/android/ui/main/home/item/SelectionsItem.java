/*
 * Home row of view type 6 that keeps only selections whose type is "ST", copied into its own list
 * by streaming the input through SpecialTopicFilter.
 */
package com.gallazo.app.android.ui.main.home.item;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import com.gallazo.app.android.network.model.Selection;

import java.util.ArrayList;
import java.util.List;

public class SelectionsItem extends HomeItem {
    public final List<Selection> selections = new ArrayList<>();

    public SelectionsItem(List<Selection> selections) {
        super(6);
        this.selections.addAll((List<Selection>) StreamSupport.stream(selections).filter(SpecialTopicFilter.getInstance()).collect(Collectors.toList()));
    }

    static boolean isSpecialTopic(final Selection selection) {
        // A selection with a null type throws here, since equals is called on it.
        return selection.getType().equals("ST");
    }
}
