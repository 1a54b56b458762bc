/*
 * Supplies the adapter and pull-to-refresh behaviour for a list of received comments. When given
 * an EvaluateOfMeFragmentBinding, it registers itself as both listener and controller of that
 * binding's refresh layout, which allows pull-refresh and turns off load-more. A pull refresh asks
 * a hosting CommentDisplayActivity to fetch the comments again. setComments pushes a new list into
 * the adapter, and finishRefresh stops the refresh indicator.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.binding2.EvaluateOfMeFragmentBinding;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.comment.adapter.EvaluateMeAdapter;
import com.gallazo.app.android.ui.comment.view.activity.CommentDisplayActivity;
import com.xlf.nrl.NsRefreshLayout;

import java.util.List;

public class CommentListPresenter extends ErrorHandlingPresenter implements NsRefreshLayout.NsRefreshLayoutController, NsRefreshLayout.NsRefreshLayoutListener {

    private EvaluateOfMeFragmentBinding binding;
    private List<CommentResponse.Comment> comments;
    private EvaluateMeAdapter adapter;

    /**
     * Created lazily from the list held at that moment; later lists reach it only through
     * setComments.
     */
    public EvaluateMeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new EvaluateMeAdapter(comments, activity);
        }
        return adapter;
    }

    public void setAdapter(EvaluateMeAdapter adapter) {
        this.adapter = adapter;
    }

    public CommentListPresenter(AbstractActivity activity, List<CommentResponse.Comment> comments, ViewDataBinding binding) {
        super(activity);
        this.comments = comments;
        // With any other binding type the field stays null, so no refresh wiring happens and
        // finishRefresh does nothing.
        if (binding instanceof EvaluateOfMeFragmentBinding) {
            this.binding = (EvaluateOfMeFragmentBinding) binding;
            this.binding.refreshLayout.setRefreshLayoutListener(this);
            this.binding.refreshLayout.setRefreshLayoutController(this);
        }
    }

    @Override
    public void release() {

    }

    public void setComments(List<CommentResponse.Comment> comments) {
        this.comments = comments;
        // getAdapter creates the adapter first if needed, then setItems replaces its contents.
        getAdapter().setItems(comments);
    }


    @Override
    public void onRefresh() {
        // Only a CommentDisplayActivity host reloads; under any other host the pull does nothing
        // here.
        if (activity instanceof CommentDisplayActivity) {
            //重新获取收到的评论
            ((CommentDisplayActivity) activity).getReceiveComment();
        }
    }

    @Override
    public void onLoadMore() {

    }

    public void finishRefresh() {
        if (binding != null) {
            binding.refreshLayout.finishPullRefresh();
        }
    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        return false;
    }
}
