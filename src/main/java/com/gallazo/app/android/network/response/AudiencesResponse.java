/*
 * Wraps a list of audience strings; null until filled, returned without copying.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class AudiencesResponse {
    private List<String> audiences;

    public List<String> getAudiences() {
        return audiences;
    }
}
