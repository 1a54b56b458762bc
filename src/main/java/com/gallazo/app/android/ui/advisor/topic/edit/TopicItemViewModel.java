/*
 * Per-row view model for a topic. The constructor copies the title, price, duration, a status
 * label and the comment count into observables once, and the click handlers pass the same topic to
 * a TopicActionListener. What the action button does depends on the topic's state.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import android.databinding.ObservableField;
import android.view.View;

import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.model.TopicState;
import com.gallazo.app.android.util.NumberFormatUtils;

public class TopicItemViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>();
    public ObservableField<String> commentCount = new ObservableField<>();

    private Topic topic;
    /**
     * These are the callbacks a row raises; TopicListPresenter implements them, and
     * TopicActionRelay forwards them from the adapter.
     */
    public interface TopicActionListener {
        void onEditClicked(Topic topic);
        void onCommentClicked(Topic topic);
        void onOffShelfClicked(Topic topic);
        void onResubmitClicked(Topic topic);
    }

    private TopicActionListener listener;

    public TopicItemViewModel(Topic topic, TopicActionListener listener) {
        this.topic = topic;
        this.listener = listener;
        bindFields();
    }

    /**
     * The fields stay unset for a null topic. The topic's counts object is dereferenced without a
     * check, so it must be present whenever the topic is.
     */
    private void bindFields() {
        if (this.topic != null) {
            this.title.set(this.topic.getTitle());
            this.price.set(NumberFormatUtils.trimFloat(this.topic.getPrice()));
            this.duration.set(String.valueOf(this.topic.getDuration()));
            this.status.set(statusLabel(this.topic.getStatus()));
            this.commentCount.set(String.valueOf(this.topic.getCounts().getCommentedBy()));
        }
    }

    /**
     * Maps each of six known states to a fixed display label; any other state, including null,
     * yields "".
     */
    private  String statusLabel(TopicState state) {
        return state == TopicState.Normal ? "已上架" : state == TopicState.Delete ? "已删除" : state == TopicState.RejectReviewed ? "审核未通过" : state == TopicState.Pended ? "待上架" : state == TopicState.PendingReviewed ? "审核中" :  state == TopicState.FromSale ? "已下架" : "";

    }

    public void onCommentClick(View v) {
        if (this.listener != null) {
            this.listener.onCommentClicked(this.topic);
        }
    }

    public void onEditClick(View v) {
        if (this.listener != null) {
            this.listener.onEditClicked(this.topic);
        }
    }

    /**
     * A Normal topic offers off-shelf, a RejectReviewed or FromSale topic offers resubmission, and
     * every other state ignores the click. Unlike bindFields, this reads the topic without a null
     * check, so it needs a non-null topic.
     */
    public void onActionClick(View v) {
        if (this.topic.getStatus() == TopicState.Normal) {
            if (this.listener != null) {
                this.listener.onOffShelfClicked(this.topic);
            }
        } else if (this.topic.getStatus() == TopicState.RejectReviewed || this.topic.getStatus() == TopicState.FromSale) {
            if (this.listener != null) {
                this.listener.onResubmitClicked(this.topic);
            }
        }
    }

}
