/*
 * Holds a list of Comment beans from a response. The outer class only exposes that list. Each
 * Comment is a mutable bean with a getter and setter per property, which is what Parceler's BEAN
 * mode uses to copy it into and out of a Parcel.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.Order;
import java.util.List;
import org.parceler.Parcel;
import org.threeten.bp.OffsetDateTime;

public class CommentResponse {
    /**
     * Never initialised here, so it stays null until something assigns it; callers should check
     * before iterating.
     */
    private List<CommentResponse.Comment> comments;

    /**
     * Returns the stored list itself, so changes made through it change this response.
     */
    public List<CommentResponse.Comment> getComments() {
        return comments;
    }

    /**
     * score holds one rating per entry of options.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Comment {
        /**
         * Under Parceler's BEAN mode each property crosses a Parcel through its getter and setter,
         * which is why every field here has both.
         */
        private String id;
        private UserBriefResponse from;
        private UserBriefResponse to;
        private Order order;
        private String content;
        private List<String> options;
        private List<Float> score;
        private List<String> tags;
        private OffsetDateTime commentTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public UserBriefResponse getFrom() {
            return from;
        }

        public void setFrom(UserBriefResponse from) {
            this.from = from;
        }

        public UserBriefResponse getTo() {
            return to;
        }

        public void setTo(UserBriefResponse to) {
            this.to = to;
        }

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public List<Float> getScore() {
            return score;
        }

        public void setScore(List<Float> score) {
            this.score = score;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public OffsetDateTime getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(OffsetDateTime commentTime) {
            this.commentTime = commentTime;
        }
    }
}
