/*
 * Property change whose key is fixed to "avatar", carrying a String value.
 */
package com.gallazo.app.android.network.request.user;

public class AvatarModifyRequest extends BasePropertyModifyRequest<String> {

    public AvatarModifyRequest(String value) {
        super("avatar", value);
    }
}
