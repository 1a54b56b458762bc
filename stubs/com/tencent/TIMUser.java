/*
 * Stand-in for the Tencent IM SDK's com.tencent.TIMUser (not served on Maven Central): the
 * account that TIMManager.login signs in. The identifier is the app's user id.
 */
package com.tencent;

public class TIMUser {
    private String appIdAt3rd = "";
    private String accountType = "";
    private String identifier = "";

    public void setAppIdAt3rd(String appIdAt3rd) {
        this.appIdAt3rd = appIdAt3rd;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
