/*
 * Carries a recommendation request: user id, name, mobile and requirement text, filled by setters
 * with no getters, so only field-based serialization can read them.
 */
package com.gallazo.app.android.network.request;

public class AdvisorRecommandRequest {
    private String userId;
    private String name;
    private String mobile;
    private String requirement;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }
}
