/*
 * Property change with the fixed key "name" and a String value.
 */
package com.gallazo.app.android.network.request.user;

public class NameModifyRequest extends BasePropertyModifyRequest<String>{

    public NameModifyRequest(String value){
        super("name", value);
    }
}
