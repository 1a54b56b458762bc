/*
 * Base RecyclerView holder for question rows; each subclass fixes the item type T and fills its
 * views in bind.
 */
package com.gallazo.app.android.ui.question.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class QuestionViewHolder<T> extends RecyclerView.ViewHolder {
    public QuestionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T t, boolean readOnly);
}
