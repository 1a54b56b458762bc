/*
 * Wraps a list of job function strings, returned as stored.
 */
package com.gallazo.app.android.network.response;

import java.util.List;

public class JobFunctionResponse {
    private List<String> jobFunctions;

    public List<String> getJobFunctions() {
        return jobFunctions;
    }
}
