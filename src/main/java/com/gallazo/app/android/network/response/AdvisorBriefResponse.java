/*
 * Carries a short advisor summary (id, name, avatar and title) plus the same CountsBean type the
 * full advisor profile uses. It has only getters, so every field is null on a fresh instance.
 */
package com.gallazo.app.android.network.response;

public class AdvisorBriefResponse {
    private String id;
    private String name;
    private String avatar;
    private String title;
    private AdvisorResponse.CountsBean counts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public AdvisorResponse.CountsBean getCounts() {
        return counts;
    }
}
