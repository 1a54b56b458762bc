/*
 * Action1 that stores a category id and name, then, when called with the emitted value, passes
 * both along with that value as a SelectionResponse to TopicSimpleListActivity.onSelectionLoaded.
 */
package com.gallazo.app.android.ui.topic.view;

import com.gallazo.app.android.network.response.SelectionResponse;

import rx.functions.Action1;

final class SelectionCallback implements Action1 {
    private final TopicSimpleListActivity activity;
    private final String categoryId;
    private final String categoryName;

    private SelectionCallback(TopicSimpleListActivity activity, String categoryId, String categoryName) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public static Action1 create(TopicSimpleListActivity activity, String categoryId, String categoryName) {
        return new SelectionCallback(activity, categoryId, categoryName);
    }

    @Override
    public void call(Object selectionResponse) {
        // A value of any other type throws ClassCastException here. A null value passes the cast
        // and reaches onSelectionLoaded as null.
        activity.onSelectionLoaded(categoryId, categoryName, (SelectionResponse) selectionResponse);
    }
}
