/*
 * Share request for a topic: fixes the type to "TOPIC" and passes a Serializable Params holding
 * just the topic id.
 */
package com.gallazo.app.android.network.request;

import java.io.Serializable;

public class TopicShareRequest extends ShareRequest<TopicShareRequest.Params> {

    public TopicShareRequest(Params params) {
        super("TOPIC", params);
    }

    public static class Params implements Serializable {

        public final String topicId;

        public Params(String topicId) {
            this.topicId = topicId;
        }
    }
}
