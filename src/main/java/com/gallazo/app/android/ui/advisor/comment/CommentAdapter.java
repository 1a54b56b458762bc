/*
 * Fills a RecyclerView with one topic header row followed by comment rows. getItemViewType picks
 * the topic type for position 0 and the comment type for every other position. createHolder then
 * inflates the matching layout and holder, and bindHolder hands each CommentItem's data to that
 * holder's bindData. The item list is kept by reference and refilled in place by updateComments,
 * which then redraws every row.
 */
package com.gallazo.app.android.ui.advisor.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.ui.advisor.comment.holder.BaseCommentHolder;
import com.gallazo.app.android.ui.advisor.comment.holder.CommentHolder;
import com.gallazo.app.android.ui.advisor.comment.holder.TopicHolder;
import com.gallazo.app.android.ui.advisor.comment.model.CommentItem;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    private static final int TYPE_TOPIC = 1;
    private static final int TYPE_COMMENT = 2;

    private Context              context;
    /**
     * The caller's list is stored as given, not copied. CommentPresenter passes its own list, so
     * updateComments changes the presenter's list too.
     */
    private List<CommentItem> comments;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseCommentHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommentAdapter(Context context, List<CommentItem> comments) {
        this.context = context;
        this.comments = comments;
    }

    // The first item is the topic header, all others are comments.
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return TYPE_TOPIC;
        } else {
            return TYPE_COMMENT;
        }
    }

    /**
     * Returns null for any view type other than TYPE_TOPIC and TYPE_COMMENT. getItemViewType only
     * ever produces those two.
     */
    public BaseCommentHolder createHolder(ViewGroup parent, int viewType) {
        BaseCommentHolder holder = null;
        View view;

        if (viewType == TYPE_TOPIC) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_topic, parent, false);
            holder = new TopicHolder(view);
        } else if (viewType == TYPE_COMMENT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            holder = new CommentHolder(view);
        }

        return holder;
    }

    /**
     * Row 0 must hold a Topic and every later row a comment, because each holder's bindData casts
     * its argument. A mismatch throws ClassCastException.
     */
    public void bindHolder(BaseCommentHolder holder, int position) {
        holder.bindData(comments.get(position).getData());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return comments != null ? comments.size() : 0;
    }

    /**
     * Copies the given list into the held list and redraws everything. If the held list is null,
     * nothing happens and notifyDataSetChanged is not called. A null argument makes addAll throw.
     */
    public void updateComments(List<CommentItem> list) {
        if(comments != null) {
            comments.clear();
            comments.addAll(list);
            notifyDataSetChanged();
        }
    }
}
