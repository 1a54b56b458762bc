/*
 * Shows the chosen images in a RecyclerView followed by one trailing add cell, each cell a square
 * sized from the screen width. The view type depends only on position: the index equal to the item
 * count is the add cell, and every other index is an image. Both holder types get a small listener
 * that forwards clicks to the single listener stored by setItemClickListener.
 */
package com.gallazo.app.android.ui.advisorapply;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisorapply.holder.ImageItemHolder;
import com.gallazo.app.android.ui.advisorapply.holder.PhotoItemHolder;
import com.gallazo.app.android.ui.common.adapter.BaseListAdapter;
import com.gallazo.app.android.util.DimensionUtils;
import com.gallazo.app.android.util.ScreenUtils;

import java.util.List;

public class AdvisorImageAdapter extends BaseListAdapter<ImageItem, RecyclerView.ViewHolder> {

    public static final int TYPE_ADD   = 1;
    public static final int TYPE_IMAGE = 2;
    /**
     * Cell side in pixels is the screen width less 46dp, divided by 3.5 and truncated. If
     * dpToPx(46) gives 138 on a 1080px screen, (1080 - 138) / 3.5 = 269.1, so the side is 269.
     */
    private static final int ITEM_SIZE = (int)((ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(46)) / 3.5);

    BaseListAdapter.OnItemClickListener itemClickListener;

    public AdvisorImageAdapter(Context context, List<ImageItem> items) {
        super(context, items);
    }

    // one extra cell for the "add picture" button
    @Override public int getItemCount() {
        // With an empty list this is 1, so the add cell at position 0 is all that shows.
        return super.getItemCount() + 1;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        if (type == TYPE_ADD) {
            ImageView owner = new ImageView(context);
            holder = new ImageItemHolder(owner);
            ((ImageItemHolder)holder).setListener(new AddItemClickListener(this));
        } else {
            SimpleDraweeView owner = new SimpleDraweeView(context);
            holder = new PhotoItemHolder(owner);
            ((PhotoItemHolder)holder).setListener(new ImageItemClickListener(this));
        }
        return holder;
    }

    public void setItemClickListener(BaseListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoItemHolder) {
            ((PhotoItemHolder)holder).bindImage(items.get(position));
        } else if (holder instanceof ImageItemHolder) {
            ((ImageItemHolder)holder).setImage(R.drawable.icon_add_pic);
        }
    }

    @Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Width and height are overwritten on every attach, so recycled holders keep the square
        // size.
        holder.itemView.getLayoutParams().width = ITEM_SIZE;
        holder.itemView.getLayoutParams().height = ITEM_SIZE;
    }

    @Override public int getItemViewType(int position) {
        // With two images, positions 0 and 1 are TYPE_IMAGE and position 2 is TYPE_ADD.
        return position == items.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override public void onAttachedToRecyclerView(RecyclerView list) {
        super.onAttachedToRecyclerView(list);

    }
}
