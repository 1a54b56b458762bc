/*
 * Stand-in for Tencent TLS sign-in's tencent.tls.platform.TLSLoginHelper (not served on Maven
 * Central). A plain stand-in: a password sign-in succeeds for the app user id it is given (no
 * picture captcha is ever asked) and mints that user's signature, which TIMManager.login takes;
 * an empty id fails. Results are told on the main thread.
 */
package tencent.tls.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TLSLoginHelper {
    private static final TLSLoginHelper INSTANCE = new TLSLoginHelper();
    private static final int ERR_ACCOUNT = -1001;

    private static boolean logcat;
    private final Map<String, String> signatures = new HashMap<>();
    private String pendingIdentifier;

    private TLSLoginHelper() {
    }

    public static void setLogcat(boolean enabled) {
        logcat = enabled;
    }

    public static TLSLoginHelper getInstance() {
        return INSTANCE;
    }

    public TLSLoginHelper init(Context context, long sdkAppId, int accountType, String appVersion) {
        return this;
    }

    public int TLSPwdLogin(String identifier, byte[] password, TLSPwdLoginListener listener) {
        pendingIdentifier = identifier;
        answer(identifier, listener);
        return 0;
    }

    /** Answers a picture captcha; the stand-in never asks for one, so it signs in again. */
    public int TLSPwdLoginVerifyImgcode(String imgcode, TLSPwdLoginListener listener) {
        answer(pendingIdentifier, listener);
        return 0;
    }

    /** The signature minted at the last sign-in of the identifier, or "" before one. */
    public synchronized String getUserSig(String identifier) {
        String sig = signatures.get(identifier);
        return sig == null ? "" : sig;
    }

    private void answer(final String identifier, final TLSPwdLoginListener listener) {
        final boolean valid = identifier != null && !identifier.isEmpty();
        if (logcat) {
            Log.d("TLSLoginHelper", "password sign-in of '" + identifier + "': " + (valid ? "ok" : "failed"));
        }
        if (valid) {
            synchronized (this) {
                signatures.put(identifier, UUID.randomUUID().toString());
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    listener.OnPwdLoginSuccess(new TLSUserInfo(identifier));
                } else {
                    listener.OnPwdLoginFail(new TLSErrInfo(ERR_ACCOUNT, "登录失败", "account is empty"));
                }
            }
        });
    }
}
