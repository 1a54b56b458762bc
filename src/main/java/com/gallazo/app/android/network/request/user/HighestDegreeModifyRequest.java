/*
 * Property change with the fixed key "highestDegree" and a String value.
 */
package com.gallazo.app.android.network.request.user;

public class HighestDegreeModifyRequest extends BasePropertyModifyRequest<String> {

    public HighestDegreeModifyRequest(String value) {
        super("highestDegree", value);
    }
}
