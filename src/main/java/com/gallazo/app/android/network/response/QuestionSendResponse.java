/*
 * Read-only holder for an id, a name and an avatar string, set only through its fields since it
 * has no setters.
 */
package com.gallazo.app.android.network.response;

public class QuestionSendResponse {
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
