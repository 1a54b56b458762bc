package com.gallazo.app.android.network.response;

import java.util.List;

/**
 * The ids of the advisors a user follows.
 */
public class AdvisorListResponse {
    private List<String> advisors;

    public List<String> getAdvisors() {
        return advisors;
    }
}
