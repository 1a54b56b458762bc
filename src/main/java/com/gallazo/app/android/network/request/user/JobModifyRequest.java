/*
 * Property change with the fixed key "jobYear" and an Integer value.
 */
package com.gallazo.app.android.network.request.user;

public class JobModifyRequest extends BasePropertyModifyRequest<Integer> {
    public JobModifyRequest(Integer jobYears) {
        super("jobYear", jobYears);
    }
}
