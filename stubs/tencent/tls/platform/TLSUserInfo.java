/*
 * Stand-in for Tencent TLS sign-in's tencent.tls.platform.TLSUserInfo (not served on Maven
 * Central): the account a sign-in succeeded for.
 */
package tencent.tls.platform;

public class TLSUserInfo {
    public String identifier;

    public TLSUserInfo(String identifier) {
        this.identifier = identifier;
    }
}
