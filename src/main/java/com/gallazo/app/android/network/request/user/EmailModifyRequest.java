/*
 * Property change with the fixed key "email" and a String value.
 */
package com.gallazo.app.android.network.request.user;

public class EmailModifyRequest extends BasePropertyModifyRequest<String> {

    public EmailModifyRequest(String email) {
        super("email", email);
    }
}
