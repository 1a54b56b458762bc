/*
 * Request holding an advisor id and an isFollowed flag; the flag is false until setIsFollowed
 * changes it.
 */
package com.gallazo.app.android.network.request;

public class FollowUpdateRequest {
    private String advisorId;

    private boolean isFollowed;

    public String getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(String id) {
        this.advisorId = id;
    }

    public boolean isIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean f) {
        this.isFollowed = f;
    }

}
