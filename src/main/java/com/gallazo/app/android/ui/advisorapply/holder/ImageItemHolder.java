/*
 * Holds one image cell of a recycler list; the view passed in must be an ImageView, because
 * setImage casts itemView to it.
 */
package com.gallazo.app.android.ui.advisorapply.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;

public class ImageItemHolder extends RecyclerView.ViewHolder{
    BaseListAdapter.OnItemClickListener listener;

    public void setListener(BaseListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public ImageItemHolder(View itemView) {
        super(itemView);
        // The click handler is installed before any listener is set, so clicks that arrive before
        // setListener are dropped by the null check in ImageClickListener.
        itemView.setOnClickListener(new ImageClickListener(this));
    }

    public void setImage(int resId){
        ((ImageView) itemView).setImageResource(resId);
    }
}
