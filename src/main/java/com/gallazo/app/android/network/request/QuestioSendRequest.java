/*
 * Asks to send a questionnaire template within an order from a sender to a receiver; all four ids
 * are fixed at construction.
 */
package com.gallazo.app.android.network.request;

public class QuestioSendRequest {

    public final String templateId;
    public final String orderId;
    public final String senderId;
    public final String receiverId;

    public QuestioSendRequest(String templateId, String orderId, String senderId, String receiverId) {
        this.templateId = templateId;
        this.orderId = orderId;
        this.senderId = senderId;
        this.receiverId = receiverId;
    }
}
