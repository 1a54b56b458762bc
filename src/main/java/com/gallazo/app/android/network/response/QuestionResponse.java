/*
 * Read-only view of one sent questionnaire: sender and receiver for an order, its status, a copy
 * of the template it was built from, and the replies. Unlike the template classes in
 * QuestionListResponse, these classes have no setters and no Parceler annotation. Item types here
 * are the QuestionType enum rather than raw strings.
 */
package com.gallazo.app.android.network.response;

import com.gallazo.app.android.network.model.QuestionState;
import com.gallazo.app.android.network.model.QuestionType;
import java.util.List;

public class QuestionResponse {
    private String id;
    private String orderId;
    private String senderId;
    private String receiverId;
    private QuestionState status;
    private QuestionResponse.QuestionnaireTemplateBean questionnaireTemplate;
    /**
     * Each reply carries only an item id and a text. Any pairing with the ItemsBean of the same id
     * has to be done outside this class, and either list is null when its field was never filled.
     */
    private List<QuestionResponse.ReplyBean> reply;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public QuestionState getStatus() {
        return status;
    }

    public QuestionResponse.QuestionnaireTemplateBean getQuestionnaireTemplate() {
        return questionnaireTemplate;
    }

    public List<QuestionResponse.ReplyBean> getReply() {
        return reply;
    }

    public static class QuestionnaireTemplateBean {
        private String id;
        private String title;
        private List<QuestionResponse.QuestionnaireTemplateBean.ItemsBean> items;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<QuestionResponse.QuestionnaireTemplateBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String id;
            private QuestionType type;
            private String question;
            private List<String> options;

            public String getId() {
                return id;
            }

            public QuestionType getType() {
                return type;
            }

            public String getQuestion() {
                return question;
            }

            public List<String> getOptions() {
                return options;
            }
        }
    }

    public static class ReplyBean {
        private String itemId;
        /**
         * A single string for every reply, whatever the item's type is.
         */
        private String content;

        public String getItemId() {
            return itemId;
        }

        public String getContent() {
            return content;
        }
    }
}
