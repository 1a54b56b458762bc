/*
 * Holds one advice entry as its id, orderId, from, to and content strings. Only getters are
 * declared, so nothing in the class itself assigns the fields.
 */
package com.gallazo.app.android.network.model;

public class Advice {
    private String id;
    private String orderId;
    private String from;
    private String to;
    private String content;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getContent() {
        return content;
    }
}
