/*
 * Shows the comments the user has sent and received, in two switchable tabs, each backed by a
 * fragment. Both lists come from CommentApi.listUserComments with a type string. The package-level
 * subscribers create or update the fragments on each response and switch tabs through onToogleLeft
 * and onToogleRight. Advisee users get no toggle and only the sent list, while other users load
 * both. The package-private fields are shared state that those subscribers read and write.
 */
package com.gallazo.app.android.ui.comment.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.CommentApi;
import com.gallazo.app.android.network.response.UserResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.comment.view.fragment.EvaluateOfMeFragment;
import com.gallazo.app.android.ui.comment.view.fragment.EvaluateOfMyFragment;

public class CommentDisplayActivity extends AbstractActivity {

    /**
     * Package-private so the subscribers can pass them to the toggle methods.
     */
    TextView tv_evaluate_me;
    TextView tv_evaluate_my;

    /**
     * Both stay null until the first successful response of their type, and the subscribers create
     * them.
     */
    EvaluateOfMyFragment evaluateOfMyFragmrnt;
    EvaluateOfMeFragment evaluateOfMeFragment;

    /**
     * Passed as the type argument of listUserComments to choose which list the service returns.
     */
    private static final String TYPE_SEND = "SENT";
    private static final String TYPE_RECEIVE = "RECIEVED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        tv_evaluate_me = (TextView) findViewById(R.id.tv_evaluate_me);

        tv_evaluate_my = (TextView) findViewById(R.id.tv_evaluate_my);

        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_toogle);

        // With no user info, nothing is loaded and the toggle stays visible.
        UserResponse user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            // The match ignores case, so "Advisee" also counts.
            if ("advisee".equalsIgnoreCase(user.getType())) {
                layout.setVisibility(View.GONE);
                isAdvisee = true;
                getSentComment();
            } else {
                isAdvisee = false;
                getDatas();
            }
        }

    }

    /**
     * Set in onCreate before any request is sent. SentCommentSubscriber reads it to decide whether
     * to bring up the sent tab.
     */
    boolean isAdvisee = false;

    /**
     * Both requests run at once. Only the received response switches tabs, so non-advisees land on
     * the received tab whichever reply comes first.
     */
    private void getDatas() {
        getSentComment();
        getReceiveComment();
    }

    //Get Comments I Sent to others
    public void getSentComment() {

        // Public because the sent list's refresh calls it. Each call builds a new subscriber,
        // which updates the existing fragment rather than replacing it.
        ApiManager.createService(CommentApi.class).listUserComments(UserSession.getInstance().getUserId(), TYPE_SEND)
                .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(lifecycle()))
                .subscribe(new SentCommentSubscriber(this));

    }

    //Get Comments I Receive from others
    public void getReceiveComment() {

        // A response always brings the received tab forward, refreshes included.
        ApiManager.createService(CommentApi.class).listUserComments(UserSession.getInstance().getUserId(), TYPE_RECEIVE)
                .compose(com.trello.rxlifecycle.RxLifecycle.bindActivity(lifecycle()))
                .subscribe(new ReceivedCommentSubscriber(this));
    }

    /**
     * Marks the received tab selected and swaps in its fragment. Before that fragment exists, only
     * the tab styling changes.
     */
    public void onToogleLeft(View v) {

        tv_evaluate_me.setBackgroundResource(R.drawable.background_question_select);
        tv_evaluate_me.setTextColor(getResources().getColor(R.color.color_text_question_select));

        tv_evaluate_my.setBackgroundResource(R.drawable.background_question_unselect);
        tv_evaluate_my.setTextColor(getResources().getColor(R.color.color_text_question_unselect));

        if (evaluateOfMeFragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.contailer_frame, evaluateOfMeFragment).commit();
    }

    /**
     * Mirror of onToogleLeft for the sent tab and its fragment.
     */
    public void onToogleRight(View v) {

        tv_evaluate_my.setBackgroundResource(R.drawable.background_question_select);
        tv_evaluate_my.setTextColor(getResources().getColor(R.color.color_text_question_select));

        tv_evaluate_me.setBackgroundResource(R.drawable.background_question_unselect);
        tv_evaluate_me.setTextColor(getResources().getColor(R.color.color_text_question_unselect));

        if (evaluateOfMyFragmrnt != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.contailer_frame, evaluateOfMyFragmrnt).commit();
    }

}
