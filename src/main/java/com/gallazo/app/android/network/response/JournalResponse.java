/*
 * Holds a list of Journal entries, each with an order id, type, status, float amount and creation
 * time. Journal has a natural ordering by creation time, so a list of entries can be sorted
 * directly.
 */
package com.gallazo.app.android.network.response;

import java.util.List;
import org.threeten.bp.OffsetDateTime;

public class JournalResponse {
    private List<JournalResponse.Journal> journals;

    public List<JournalResponse.Journal> getJournals() {
        return journals;
    }

    /**
     * Journals sort newest first; one without a time goes last.
     */
    public static class Journal implements Comparable<Journal> {
        private String orderId;
        private String type;
        private String status;
        private float amount;
        private OffsetDateTime createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public float getAmount() {
            return amount;
        }

        public OffsetDateTime getCreateTime() {
            return createTime;
        }

        @Override
        public int compareTo(Journal other) {
            // Example: times 10:00 and 11:00 sort as 11:00 then 10:00. With one time null, the
            // dated entry returns -1 against it and the undated one returns 1. Two nulls compare
            // equal.
            if (createTime == null || other.createTime == null) {
                return createTime == null ? (other.createTime == null ? 0 : 1) : -1;
            }
            return other.createTime.compareTo(createTime);
        }
    }
}
