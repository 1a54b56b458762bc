/*
 * Holds a list of Message beans. Each message has string type, status, sender id, content and
 * questionnaire id, an OffsetDateTime send time and a Gson JsonObject parameter. The outer list
 * and every message property have setters, so both can be changed after they are built.
 */
package com.gallazo.app.android.network.response;

import com.google.gson.JsonObject;
import java.util.List;
import org.threeten.bp.OffsetDateTime;

public class MessageResponse {
    private List<MessageResponse.Message> messages;

    public List<MessageResponse.Message> getMessages() {
        return messages;
    }

    /**
     * Replaces the list reference outright; no copy is made.
     */
    public void setMessages(List<MessageResponse.Message> messages) {
        this.messages = messages;
    }

    public static class Message {
        private String type;
        private String status;
        private String senderId;
        private String content;
        private OffsetDateTime sendTime;
        /**
         * Kept as a raw Gson JsonObject, so its keys are not checked here and callers read them by
         * name.
         */
        private JsonObject parameter;
        private String questionnaireId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public OffsetDateTime getSendTime() {
            return sendTime;
        }

        public void setSendTime(OffsetDateTime sendTime) {
            this.sendTime = sendTime;
        }

        public JsonObject getParameter() {
            return parameter;
        }

        public void setParameter(JsonObject parameter) {
            this.parameter = parameter;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }
    }
}
