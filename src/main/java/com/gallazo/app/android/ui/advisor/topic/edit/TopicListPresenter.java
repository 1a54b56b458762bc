/*
 * Runs the advisor's own topic list. It loads topics from the server on construction and on
 * pull-to-refresh, owns the list the adapter displays, and reacts to row actions. Adding and
 * editing open the edit screen for result and reload the list when it returns OK. Off-shelf first
 * asks for confirmation through DeleteClickListener, while resubmit changes status at once; either
 * status change reloads the list through TopicStatusSubscriber.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.R;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.binding2.ActivityMyTopicListBinding;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.advisor.comment.view.TopicCommentActivity;
import com.gallazo.app.android.ui.advisor.topic.TopicAdapter;
import com.gallazo.app.android.ui.advisor.topic.view.TopicEditActivity;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class TopicListPresenter extends ErrorHandlingPresenter implements View.OnClickListener, TopicItemViewModel.TopicActionListener, NsRefreshLayout.NsRefreshLayoutController, NsRefreshLayout.NsRefreshLayoutListener {

    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_EDIT_TYPE = "edittype";
    public static final String EDIT_TYPE_ADD = "add";
    public static final String EDIT_TYPE_UPDATE = "update";
    /**
     * Both add and edit launches use this request code, so a single result check covers both.
     */
    private static final int REQUEST_EDIT_TOPIC = 0x0110;
    private ActivityMyTopicListBinding binding;
    TopicAdapter adapter;
    private String userToken;
    /**
     * This list is shared with the adapter made in createAdapter, so a load that finishes before
     * the adapter exists can still fill it.
     */
    List<Topic> topics = new ArrayList<>();
    /**
     * Status codes sent through updateTopicStatus.
     */
    private static final String STATUS_OFF_SHELF = "40";
    private static final String STATUS_ON_SHELF = "00";

    public TopicListPresenter(AbstractActivity activity, ViewDataBinding binding) {
        super(activity);
        // The refresh layout is wired only for the expected binding type. With any other binding,
        // binding stays null and stopRefresh does nothing. The first load starts here, possibly
        // before createAdapter runs.
        if (binding instanceof ActivityMyTopicListBinding) {
            this.binding = (ActivityMyTopicListBinding) binding;
            this.binding.refreshLayout.setRefreshLayoutListener(this);
            this.binding.refreshLayout.setRefreshLayoutController(this);
        }
        this.userToken = UserSession.getInstance().getUserId();
        loadTopics();
    }

    @Override
    public void release() {

    }

    /**
     * The adapter reads and refills this presenter's own topics list, and this presenter receives
     * its row actions.
     */
    public TopicAdapter createAdapter() {
        adapter = new TopicAdapter(this.activity, this.topics);
        adapter.setActionListener(this);
        return adapter;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads only on an OK result, so a cancelled add or edit leaves it as it is.
        if (requestCode == REQUEST_EDIT_TOPIC && resultCode == Activity.RESULT_OK) {
            loadTopics();
        }
        super.handleActivityResult(requestCode, resultCode, data);
    }

    public void onAddTopicClicked(View view) {
        Intent intent = new Intent(activity, TopicEditActivity.class);
        intent.putExtra(EXTRA_EDIT_TYPE, EDIT_TYPE_ADD);
        this.activity.startActivityForResult(intent, REQUEST_EDIT_TOPIC);
    }

    /**
     * Sends no request when the session has no user id; otherwise TopicListSubscriber delivers the
     * result.
     */
    final void loadTopics() {
        // 1. get parameter
        // 2. invoke WS
        // 3. bind result with ui.
        if (!TextUtils.isEmpty(this.userToken)) {
            ApiManager.createService(TopicApi.class).listUserTopics(this.userToken).subscribe(new TopicListSubscriber(this));
        }
    }

    final void stopRefresh() {
        if (this.binding != null) {
            this.binding.refreshLayout.finishPullRefresh();
        }
    }

    @Override
    public void onEditClicked(Topic topic) {
        Intent intent = new Intent(activity, TopicEditActivity.class);
        intent.putExtra(EXTRA_EDIT_TYPE, EDIT_TYPE_UPDATE);
        intent.putExtra(EXTRA_TOPIC, Parcels.wrap(topic));
        this.activity.startActivityForResult(intent, REQUEST_EDIT_TOPIC);
    }

    @Override
    public void onCommentClicked(Topic topic) {
        Intent intent = new Intent(this.activity, TopicCommentActivity.class);
        intent.putExtra(EXTRA_TOPIC, Parcels.wrap(topic));
        this.activity.startActivity(intent);
    }

    @Override
    public void onOffShelfClicked(Topic topic) {
        showOffShelfConfirm(topic);
    }

    /**
     * Resubmission goes straight to the server without a confirmation step, unlike off-shelf.
     */
    @Override
    public void onResubmitClicked(Topic topic) {
        updateTopicStatus(topic, STATUS_ON_SHELF);
    }

    private void showOffShelfConfirm(Topic topic) {
        // The cancel button has no listener, so it only dismisses the dialog. The confirm button's
        // DeleteClickListener carries the topic on to updateTopicStatus.
        new AlertDialog.Builder(this.activity).setTitle("确认下架你的课程吗?").setMessage("下架后该课程将对学员不可见").setNegativeButton("取消", null).setPositiveButton("确定", new DeleteClickListener(this, topic))
.create().show();
    }

    /**
     * Ignores a null topic. Otherwise it sends the status change on the io scheduler and handles
     * the answer on the main thread, where success triggers a full reload rather than an update of
     * the single row.
     */
    void updateTopicStatus(Topic topic, String status) {
        if (topic != null) {
            ApiManager.createService(TopicApi.class).updateTopicStatus(this.userToken, topic.getId(), status).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TopicStatusSubscriber(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                this.activity.finish();
                break;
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

    @Override
    public void onRefresh() {
        loadTopics();
    }

    @Override
    public void onLoadMore() {

    }
}
