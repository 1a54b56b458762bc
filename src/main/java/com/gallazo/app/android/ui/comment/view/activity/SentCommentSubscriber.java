/*
 * Feeds the sent-comments response into CommentDisplayActivity. It creates or updates the sent
 * fragment and ends its refresh state. Only advisee users are switched to the sent tab. On error
 * it reports through the activity and still stops the refresh.
 */
package com.gallazo.app.android.ui.comment.view.activity;

import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.comment.view.fragment.EvaluateOfMyFragment;

import rx.Subscriber;

class SentCommentSubscriber extends Subscriber<CommentResponse> {

    final CommentDisplayActivity activity;
    SentCommentSubscriber(CommentDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The activity's Throwable handler reports the failure first, and then the refresh is
        // ended so the list does not stay in its loading state.
        activity.call(e);
        if (activity.evaluateOfMyFragmrnt != null) {
            activity.evaluateOfMyFragmrnt.onRefreshComplete();
        }
    }

    @Override
    public void onNext(CommentResponse response) {
        if (response != null) {
            // Creates the fragment on the first response and updates the existing one on later
            // calls, such as a pull-to-refresh.
            if (activity.evaluateOfMyFragmrnt == null)
                activity.evaluateOfMyFragmrnt = EvaluateOfMyFragment.newInstance(response.getComments());
            else
                this.activity.evaluateOfMyFragmrnt.setComments(response.getComments());

            activity.evaluateOfMyFragmrnt.onRefreshComplete();

            // Advisees see only this list, so it is shown at once. Other users stay on the
            // received tab that ReceivedCommentSubscriber selects.
            if (activity.isAdvisee) {
                activity.onToogleRight(activity.tv_evaluate_my);
            }
        }
    }
}
