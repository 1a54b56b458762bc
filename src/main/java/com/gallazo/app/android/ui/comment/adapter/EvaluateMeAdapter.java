/*
 * RecyclerView adapter that shows a list of comments. Each row is inflated from item_evaluate_me
 * and filled in by CommentItemHolder.bind. The list comes from the constructor or is swapped in by
 * setItems, which triggers a full redraw. A null list shows zero rows. The overridden create and
 * bind callbacks hand off to public helper methods.
 */
package com.gallazo.app.android.ui.comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.comment.viewholder.CommentItemHolder;

import java.util.List;

public class EvaluateMeAdapter extends RecyclerView.Adapter<CommentItemHolder> {

    private List<CommentResponse.Comment> items;

    private Context context;

    /** Shows a new list, e.g. after a refresh. */
    public void setItems(List<CommentResponse.Comment> items) {
        // The caller's list is stored as it is, not copied, so changes the caller makes to it
        // later appear only after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public EvaluateMeAdapter(List<CommentResponse.Comment> items, Context context) {

        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CommentItemHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public CommentItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public CommentItemHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // provides the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_me, parent, false);
        return new CommentItemHolder(view);
    }

    public void bindItemHolder(CommentItemHolder holder, int position) {
        // Bind is only called for positions below getItemCount, which is 0 when items is null, so
        // a null list never reaches get.
        holder.bind(items.get(position));
    }
}
