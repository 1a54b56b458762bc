/*
 * Backs the list of comments the user has sent: it keeps the comment list, builds the list adapter
 * from it on first use, and serves as both listener and controller for the pull-to-refresh layout
 * inside the binding. Pull-to-refresh is on and load-more is off. A refresh asks the hosting
 * CommentDisplayActivity to reload, and finishRefresh later stops the layout's refresh state.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.binding2.FragmentEvaluateOfMyBinding;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.comment.adapter.EvaluateMyAdapter;
import com.gallazo.app.android.ui.comment.view.activity.CommentDisplayActivity;
import com.xlf.nrl.NsRefreshLayout;

import java.util.List;

public class SentCommentListPresenter extends ErrorHandlingPresenter
        implements NsRefreshLayout.NsRefreshLayoutController,
        NsRefreshLayout.NsRefreshLayoutListener {

    private FragmentEvaluateOfMyBinding binding;
    private List<CommentResponse.Comment> comments;
    private EvaluateMyAdapter adapter;

    /**
     * Built lazily on the first call from the current comments and activity, then reused, so later
     * lists reach it through setItems rather than the constructor.
     */
    public EvaluateMyAdapter getAdapter() {
        if (adapter == null) {
            adapter = new EvaluateMyAdapter(comments, activity);
        }
        return adapter;
    }

    /**
     * Whatever is set here is what getAdapter and setComments use from then on.
     */
    public void setAdapter(EvaluateMyAdapter adapter) {
        this.adapter = adapter;
    }

    public SentCommentListPresenter(AbstractActivity activity, List<CommentResponse.Comment> comments, ViewDataBinding binding) {
        super(activity);

        // With any other binding type, the field stays null, no refresh callbacks are registered,
        // and finishRefresh does nothing.
        if (binding instanceof FragmentEvaluateOfMyBinding) {
            this.binding = (FragmentEvaluateOfMyBinding) binding;

            this.binding.refreshLayout.setRefreshLayoutListener(this);
            this.binding.refreshLayout.setRefreshLayoutController(this);
        }

        this.comments = comments;
    }

    /**
     * Calling this before getAdapter creates the adapter right away, so the list is passed in
     * twice, once to the constructor and once through setItems.
     */
    public void setComments(List<CommentResponse.Comment> comments) {
        this.comments = comments;
        getAdapter().setItems(comments);
    }


    @Override
    public void release() {

    }

    public void finishRefresh() {
        if (binding != null) {
            binding.refreshLayout.finishPullRefresh();
        }
    }

    // Pulling to refresh reloads the comments the user has sent
    @Override
    public void onRefresh() {
        // Under any other host activity, nothing is requested.
        if (activity instanceof CommentDisplayActivity) {
            ((CommentDisplayActivity) activity).getSentComment();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        // Returning false turns off pull-to-load, which matches the empty onLoadMore.
        return false;
    }
}
