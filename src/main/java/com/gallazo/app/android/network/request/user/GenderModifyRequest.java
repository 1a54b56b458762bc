/*
 * Property change with the fixed key "gender" and a String value.
 */
package com.gallazo.app.android.network.request.user;

public class GenderModifyRequest extends BasePropertyModifyRequest<String> {
    public GenderModifyRequest(String value) {
        super("gender", value);
    }
}
