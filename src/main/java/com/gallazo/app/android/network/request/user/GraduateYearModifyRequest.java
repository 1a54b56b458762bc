/*
 * Property change with the fixed key "graduateYear" and an Integer value.
 */
package com.gallazo.app.android.network.request.user;

public class GraduateYearModifyRequest extends BasePropertyModifyRequest<Integer> {
    public GraduateYearModifyRequest(Integer year) {
        super("graduateYear", year);
    }
}
