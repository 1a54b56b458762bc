/*
 * RecyclerView adapter for comments that works the same way as EvaluateMeAdapter, but its rows are
 * inflated from item_evaluate_my and filled in by CommentItemAltHolder.bind. The list comes from
 * the constructor or from setItems, which redraws everything. A null list shows zero rows. The
 * overridden create and bind callbacks hand off to public inflate and bind helpers.
 */
package com.gallazo.app.android.ui.comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.comment.viewholder.CommentItemAltHolder;

import java.util.List;

public class EvaluateMyAdapter extends RecyclerView.Adapter<CommentItemAltHolder> {

    private List<CommentResponse.Comment> items;

    private Context context;

    /** Shows a new list, e.g. after a refresh. */
    public void setItems(List<CommentResponse.Comment> items) {
        // The caller's list is stored as a reference, so changes the caller makes to it later
        // appear only after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public EvaluateMyAdapter(List<CommentResponse.Comment> items, Context context) {

        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CommentItemAltHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public CommentItemAltHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public CommentItemAltHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // provides the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_my, parent, false);
        return new CommentItemAltHolder(view);
    }

    public void bindItemHolder(CommentItemAltHolder holder, int position) {
        // Positions come from getItemCount, which is 0 for a null list, so get is never called on
        // null.
        holder.bind(items.get(position));
    }
}
