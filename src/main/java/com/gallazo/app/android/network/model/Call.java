/*
 * Plain data holder for one call of an order: its id, orderId, start and end times, and a
 * CallResult status whose JSON codes map through @SerializedName.
 */
package com.gallazo.app.android.network.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.OffsetDateTime;

public class Call {
    private String id;
    private String orderId;
    /**
     * OffsetDateTime comes from the ThreeTen backport and keeps the UTC offset together with the
     * instant.
     */
    private OffsetDateTime startTime;
    private OffsetDateTime endTime;
    private CallResult status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OffsetDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(OffsetDateTime startTime) {
        this.startTime = startTime;
    }

    public OffsetDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(OffsetDateTime endTime) {
        this.endTime = endTime;
    }

    public CallResult getStatus() {
        return status;
    }

    public void setStatus(CallResult status) {
        this.status = status;
    }

    /**
     * Nested status enum: Gson maps "00", "10", "20" and "30" to its four constants. Each constant
     * passes 0 as resId, so getResId returns 0.
     */
    public enum CallResult implements ResEmum {
        @SerializedName(value = "00")
        PendingAnswer(0),
        @SerializedName(value = "10")
        InCalling(0),
        @SerializedName(value = "20")
        UpCall(0),
        /**
         * The comma before the semicolon is legal and adds no constant.
         */
        @SerializedName(value = "30")
        MissCall(0),;
        private final int resId;

        @Override
        public int getResId() {
            return resId;
        }

        CallResult(@StringRes int resId) {
            this.resId = resId;
        }
    }
}
