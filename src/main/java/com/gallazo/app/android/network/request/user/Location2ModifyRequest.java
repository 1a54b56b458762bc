/*
 * Property change with the fixed dotted key "location.location2" and a String value.
 */
package com.gallazo.app.android.network.request.user;

public class Location2ModifyRequest extends BasePropertyModifyRequest<String> {
    public Location2ModifyRequest(String location2) {
        super("location.location2", location2);
    }
}
