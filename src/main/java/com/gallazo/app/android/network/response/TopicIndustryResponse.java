/*
 * Holds a list of industry names and returns it as the same reference.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class TopicIndustryResponse {
    private List<String> industries;

    public List<String> getIndustries() {
        return industries;
    }
}
