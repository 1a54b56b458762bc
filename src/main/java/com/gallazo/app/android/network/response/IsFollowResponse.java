/*
 * Holds one boolean, false unless set, read through isIsFollowing.
 */
package com.gallazo.app.android.network.response;

public class IsFollowResponse {
    private boolean isFollowing;

    public boolean isIsFollowing() {
        return isFollowing;
    }
}
