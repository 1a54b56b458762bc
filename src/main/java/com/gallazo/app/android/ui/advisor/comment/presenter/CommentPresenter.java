/*
 * Loads a topic's comments and feeds them to the list. The constructor hooks this presenter into
 * the pull-refresh layout and starts the first request. CommentCallback reports back on the main
 * thread through finishRefresh and showComments. showComments builds a header-plus-comments list
 * and hands it to a lazily created CommentAdapter that shares this presenter's list. Each refresh
 * repeats the same request.
 */
package com.gallazo.app.android.ui.advisor.comment.presenter;

import android.databinding.ViewDataBinding;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.binding2.ActivityTopicCommentBinding;
import com.gallazo.app.android.network.api.CommentApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.advisor.comment.CommentAdapter;
import com.gallazo.app.android.ui.advisor.comment.model.CommentItem;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

public class CommentPresenter extends ErrorHandlingPresenter implements NsRefreshLayout.NsRefreshLayoutController, NsRefreshLayout.NsRefreshLayoutListener {

    private Topic                       topic;
    private ActivityTopicCommentBinding binding;
    private List<CommentItem>        comments;
    private CommentAdapter              adapter;

    /**
     * The refresh hooks are attached only when the binding is an ActivityTopicCommentBinding; any
     * other binding leaves the field null, so finishRefresh does nothing. Loading starts here,
     * before the caller attaches the adapter model.
     */
    public CommentPresenter(AbstractActivity activity, Topic topic, ViewDataBinding binding) {
        super(activity);
        comments = new ArrayList<>();
        if (binding instanceof ActivityTopicCommentBinding) {
            this.binding = (ActivityTopicCommentBinding) binding;
            this.binding.refreshLayout.setRefreshLayoutListener(this);
            this.binding.refreshLayout.setRefreshLayoutController(this);
        }

        this.topic = topic;
        loadComments();
    }

    /**
     * Created on first use and given this presenter's own list, which updateComments later clears
     * and refills.
     */
    public CommentAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CommentAdapter(activity, comments);
        }
        return adapter;
    }

    /**
     * With no topic, no request is made. The request runs on the io scheduler and is delivered on
     * the Android main thread, so the callback may touch views.
     */
    private void loadComments() {
        if (topic != null) {
            CommentApi service = ApiManager.createService(CommentApi.class);
            service.listTopicComments(topic.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CommentCallback(this));
        }
    }

    final void finishRefresh() {
        if (binding != null) {
            binding.refreshLayout.finishPullRefresh();
        }
    }

    void showComments(CommentResponse t) {
        if (t != null) {
            // Topic header first, followed by the comments in reverse order.
            List<CommentItem> data = new ArrayList<>();
            CommentItem topicItem = new CommentItem(topic);
            data.add(topicItem);

            List<CommentItem> commentItems = new ArrayList<>();
            for (CommentResponse.Comment comment : t.getComments()) {
                commentItems.add(new CommentItem(comment));
            }
            // Comments A, B, C become rows topic, C, B, A. A null comment list in the response
            // makes the loop above throw.
            Collections.reverse(commentItems);

            data.addAll(commentItems);
            // Passes a new list; the adapter copies it into the shared list and redraws.
            getAdapter().updateComments(data);
        }
    }

    @Override
    public void release() {


    }

    @Override
    public boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    public boolean isPullLoadEnable() {
        return false;
    }

    /**
     * With no topic, loadComments sends nothing and no callback would stop the indicator, so it is
     * stopped here. Otherwise CommentCallback stops it.
     */
    @Override
    public void onRefresh() {
        loadComments();
        if (topic == null) {
            finishRefresh();
        }
    }

    @Override
    public void onLoadMore() {

    }

}
