/*
 * Request carrying one content string; setContent returns this so that calls can be chained.
 */
package com.gallazo.app.android.network.request;

public class AdviceSendRequest {
    private String content;

    public String getContent() {
        return content;
    }

    public AdviceSendRequest setContent(String content) {
        this.content = content;
        return this;
    }
}
