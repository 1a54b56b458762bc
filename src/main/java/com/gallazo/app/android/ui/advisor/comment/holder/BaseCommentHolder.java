/*
 * Base view holder for comment screen rows. Each subclass fills its views in bindData.
 */
package com.gallazo.app.android.ui.advisor.comment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseCommentHolder<T> extends RecyclerView.ViewHolder {

    public BaseCommentHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);

}
