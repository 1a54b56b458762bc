/*
 * Wraps one row's data for CommentAdapter. CommentPresenter fills it with either the Topic or a
 * comment.
 */
package com.gallazo.app.android.ui.advisor.comment.model;

public class CommentItem<T> {

    private T data;

    public CommentItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
