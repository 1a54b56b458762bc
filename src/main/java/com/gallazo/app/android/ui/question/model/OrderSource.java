package com.gallazo.app.android.ui.question.model;

/**
 * Where a questionnaire came from: the advisor who sent it and the order it belongs to.
 */
public class OrderSource {
    private final String advisorId;
    private final String orderId;

    public OrderSource(String senderId, String orderId) {
        this.advisorId = senderId;
        this.orderId = orderId;
    }

    public String getAdvisorId() {
        return advisorId;
    }

    public String getOrderId() {
        return orderId;
    }
}
