/*
 * Types the extension payload of a chat push message as ChatExt, a plain holder of strings for
 * both parties' ids and names and the related order id. ExtModel supplies everything else, and
 * this class only fixes its type parameter.
 */
package com.gallazo.app.android.pushmodel;

public class ChatExtModel extends ExtModel<ChatExtModel.ChatExt> {
    /**
     * No field is checked or defaulted, so any field that is never set returns null from its
     * getter. Callers must handle a missing id, name or order id themselves.
     */
    public static final class ChatExt {
        private String adviseeId;
        private String adviseeName;
        private String advisorId;
        private String advisorName;
        private String orderId;

        public String getAdviseeName() {
            return adviseeName;
        }

        public void setAdviseeName(String adviseeName) {
            this.adviseeName = adviseeName;
        }

        public String getAdviseeId() {
            return adviseeId;
        }

        public void setAdviseeId(String adviseeId) {
            this.adviseeId = adviseeId;
        }

        public String getAdvisorName() {
            return advisorName;
        }

        public void setAdvisorName(String advisorName) {
            this.advisorName = advisorName;
        }

        public String getAdvisorId() {
            return advisorId;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
