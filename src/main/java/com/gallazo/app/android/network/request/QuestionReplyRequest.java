/*
 * Wraps the answers to a questionnaire as a list of item-id and content pairs. Both the request
 * and each answer have final fields set only in their constructors.
 */
package com.gallazo.app.android.network.request;

import java.util.List;

public class QuestionReplyRequest {

    public final List<QuestionReplyBean> reply;

    public QuestionReplyRequest(List<QuestionReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * The answer to one questionnaire item.
     */
    public static class QuestionReplyBean {

        public final String itemId;
        public final String content;

        public QuestionReplyBean(String itemId, String content) {
            this.itemId = itemId;
            this.content = content;
        }
    }
}
