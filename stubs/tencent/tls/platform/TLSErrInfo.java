/*
 * Stand-in for Tencent TLS sign-in's tencent.tls.platform.TLSErrInfo (the TLS SDK is not served
 * on Maven Central): why a sign-in failed.
 */
package tencent.tls.platform;

public class TLSErrInfo {
    public int ErrCode;
    public String Title;
    public String Msg;

    public TLSErrInfo(int errCode, String title, String msg) {
        ErrCode = errCode;
        Title = title;
        Msg = msg;
    }
}
