/*
 * Feeds the received-comments response into CommentDisplayActivity. It creates or updates the
 * received fragment, ends its refresh state and brings its tab forward. On error it reports
 * through the activity and still ends the refresh.
 */
package com.gallazo.app.android.ui.comment.view.activity;

import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.comment.view.fragment.EvaluateOfMeFragment;

import rx.Subscriber;

class ReceivedCommentSubscriber extends Subscriber<CommentResponse> {

    final CommentDisplayActivity activity;

    ReceivedCommentSubscriber(CommentDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The activity's Throwable handler reports the failure, then the refresh indicator is
        // stopped so it does not hang.
        activity.call(e);
        if (activity.evaluateOfMeFragment != null) {
            activity.evaluateOfMeFragment.onRefreshComplete();
        }
    }

    @Override
    public void onNext(CommentResponse response) {
        // A null response changes nothing.
        if (response != null) {
            // The first response creates the fragment. Later ones, such as refreshes, reuse it
            // through setComments.
            if ((activity).evaluateOfMeFragment == null){
                (activity).evaluateOfMeFragment = EvaluateOfMeFragment.newInstance(response.getComments());
            }
            else{
                (activity).evaluateOfMeFragment.setComments(response.getComments());
            }

            (activity).evaluateOfMeFragment.onRefreshComplete();
            (activity).onToogleLeft((activity).tv_evaluate_me);
        }
    }
}
