/*
 * Property change with the fixed dotted key "location.location1" and a String value.
 */
package com.gallazo.app.android.network.request.user;

public class Location1ModifyRequest extends BasePropertyModifyRequest<String>{
    public Location1ModifyRequest(String location1){
        super("location.location1",location1);
    }
}
