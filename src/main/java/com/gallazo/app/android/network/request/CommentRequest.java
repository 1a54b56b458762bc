/*
 * Builds a comment from one user to another: text content, chosen options, scores and tags, each
 * set through a setter. No getters exist, so the private fields reach the server only through
 * field-based serialization.
 */
package com.gallazo.app.android.network.request;

import java.util.List;

public class CommentRequest {
    private String from;
    private String to;
    private String content;
    private List<String> options;
    private List<Float> score;
    private List<String> tags;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setScore(List<Float> score) {
        this.score = score;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
