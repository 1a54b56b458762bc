/*
 * Common base for the detail list holders, typed by the item kind each one displays, so every
 * subclass's bind receives its own DetailItem subclass.
 */
package com.gallazo.app.android.ui.packagedetail.detail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallazo.app.android.ui.packagedetail.detail.item.DetailItem;

public abstract class BaseViewHolder<T extends DetailItem> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
