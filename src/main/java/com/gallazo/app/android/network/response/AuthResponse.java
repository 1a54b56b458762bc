/*
 * Carries three strings (userId, token and imPassword) through getters only; each is null until
 * filled.
 */
package com.gallazo.app.android.network.response;

public class AuthResponse {
    private String userId;
    private String token;
    private String imPassword;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getImPassword() {
        return imPassword;
    }
}
