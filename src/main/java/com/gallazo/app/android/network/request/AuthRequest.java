/*
 * Immutable mobile-and-captcha pair, fixed at construction and exposed as public final fields.
 */
package com.gallazo.app.android.network.request;

public class AuthRequest {

    public final String mobile;
    public final String captcha;

    public AuthRequest(String mobile, String captcha) {
        this.mobile = mobile;
        this.captcha = captcha;
    }
}
