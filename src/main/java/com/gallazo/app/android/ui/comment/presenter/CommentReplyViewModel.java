/*
 * Holds the bindable fields for one comment as shown for its recipient (getTo): the recipient's
 * name and avatar, the average score, the time, the text and the order's topic title. Name, score,
 * time and text are set in the constructor. Avatar and topic title arrive later through
 * ReplyAvatarSubscriber and ReplyTopicSubscriber. A null comment leaves every field empty.
 */
package com.gallazo.app.android.ui.comment.presenter;

import android.databinding.ObservableField;
import android.databinding.ObservableFloat;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.api.UserApi;
import com.gallazo.app.android.network.response.CommentResponse;

import java.util.List;

import org.threeten.bp.OffsetDateTime;

public class CommentReplyViewModel {
    public ObservableFloat score = new ObservableFloat();
    public ObservableField<OffsetDateTime> commentTime = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> topicTitle = new ObservableField<>();

    public CommentReplyViewModel(CommentResponse.Comment comment) {
        if (comment != null) {
            score.set(averageScore(comment.getScore()));
            content.set(comment.getContent());
            if (comment.getTo() != null) {
                name.set(comment.getTo().getName());
                loadAvatar(comment.getTo().getId());
            }
            commentTime.set(comment.getCommentTime());
            // The topic lookup takes the recipient's id as its user argument, so it is skipped
            // when either the order or the recipient is missing.
            if (comment.getOrder() != null && comment.getTo() != null) {
                loadTopicTitle(comment.getOrder().getTopicId(), comment.getTo().getId());
            }
        }
    }

    private void loadTopicTitle(String topicId, String userId) {
        ApiManager.createService(TopicApi.class).getTopic(userId, topicId)
                .subscribe(new ReplyTopicSubscriber(this));
    }

    private void loadAvatar(String id) {
        ApiManager.createService(UserApi.class).getBrief(id)
                .subscribe(new ReplyAvatarSubscriber(this));

    }

    /**
     * Arithmetic mean of the per-option scores. Math.max keeps an empty list from dividing by
     * zero, so it gives 0. Example: [4, 5, 3] gives 12 / 3 = 4.0, and null also gives 0.
     */
    private float averageScore(List<Float> scores) {
        float score = 0;
        if (scores != null) {
            float total = 0;
            for (float f : scores) {
                total += f;
            }
            score = total / Math.max(1, scores.size());
        }
        return score;
    }
}
