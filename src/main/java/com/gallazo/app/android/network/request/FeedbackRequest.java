/*
 * Feedback from a user: user id, mobile number and an audio value, filled by setters with no
 * getters.
 */
package com.gallazo.app.android.network.request;

public class FeedbackRequest {
    private String userId;
    private String mobile;
    private String audio;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
