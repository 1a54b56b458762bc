/*
 * Shows the topic header row at the top of the comment list. bindTopic writes the title, price,
 * duration and score with their unit text.
 */
package com.gallazo.app.android.ui.advisor.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.gallazo.app.android.R;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.util.NumberFormatUtils;

public class TopicHolder extends BaseCommentHolder {
    private final TextView titleView;
    private final TextView priceView;
    private final TextView durationView;
    private final TextView scoreView;

    @Override
    public void bindData(Object data) {
        bindTopic((Topic) data);
    }

    public TopicHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        durationView = (TextView) view.findViewById(R.id.tv_duration);
        scoreView = (TextView) view.findViewById(R.id.tv_score);
    }

    /**
     * A null topic leaves every view unchanged, so an unbound header keeps its layout defaults.
     */
    public void bindTopic(Topic topic) {
        if (topic != null) {
            titleView.setText(topic.getTitle());
            // trimFloat formats the price, and "元/次" is appended. The duration and score below are
            // concatenated the same way; a duration of 30 becomes "约30分钟".
            priceView.setText(NumberFormatUtils.trimFloat(topic.getPrice()) + "元/次");
            durationView.setText("约" + topic.getDuration() + "分钟");
            scoreView.setText(topic.getScore() + "分");
        }
    }
}
