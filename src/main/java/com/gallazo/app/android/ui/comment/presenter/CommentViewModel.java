/*
 * Bindable fields for one received comment: the author's (getFrom) name and avatar, the average
 * score, the time, the text and the order's topic title. The constructor sets name, score, time
 * and text. Avatar and topic title arrive asynchronously through AvatarSubscriber and
 * ViewModelTopicSubscriber. A null comment leaves all fields empty.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.databinding.ObservableField;
import android.databinding.ObservableFloat;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.UserSession;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.response.CommentResponse;

import java.util.List;

import org.threeten.bp.OffsetDateTime;

public class CommentViewModel
{
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableFloat score = new ObservableFloat();
    public ObservableField<OffsetDateTime> commentTime = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> topicTitle = new ObservableField<>();

    public CommentViewModel(CommentResponse.Comment comment) {
        if (comment != null) {
            if (comment.getFrom() != null) {
                name.set(comment.getFrom().getName());
                loadAvatar(comment.getFrom().getId());
            }
            score.set(averageScore(comment.getScore()));
            commentTime.set(comment.getCommentTime());
            content.set(comment.getContent());
            if (comment.getOrder() != null) {
                loadTopicTitle(comment.getOrder().getTopicId());
            }
        }
    }

    private void loadAvatar(String id) {
        ApiManager.createService(UserApi.class).getBrief(id)
                .subscribe(new AvatarSubscriber(this));
    }

    private void loadTopicTitle(String topicId) {
        // The topic is looked up with the signed-in user's id, not the author's id used for the
        // avatar.
        ApiManager.createService(TopicApi.class).
                getTopic(UserSession.getInstance().getUserId(), topicId)
                .subscribe(new ViewModelTopicSubscriber(this));

    }

    /**
     * Averages over however many scores the list holds, whatever that count is. Math.max makes an
     * empty list give 0 instead of NaN. Example: [5, 4] gives 4.5, and [3, 4, 5] gives 4.0.
     */
    private float averageScore(List<Float> scores) {
        float score = 0;
        if (scores != null) {
            float total = 0;
            for (float f : scores) {
                total += f;
            }
            // 按固定的3个评分维度取平均值
            score =  total / Math.max(1, scores.size());
        }
        return score;
    }
}
