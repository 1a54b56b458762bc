/*
 * Immutable request holding a captcha type and a mobile string, both fixed when it is constructed.
 */
package com.gallazo.app.android.network.request;

public class CatpcheRequest {
    public final String captchaType;
    public final String mobile;

    public CatpcheRequest(String captchaType, String mobile) {
        this.captchaType = captchaType;
        this.mobile = mobile;
    }
    
}
