/*
 * Runnable posted on password-login timeout. On the UI thread it calls notifyFailure, which passes
 * the TLS error code and message to the login callback.
 */
package com.gallazo.app.android.ui.user.login;

import tencent.tls.platform.TLSErrInfo;

final class LoginFailTask implements Runnable {
    private final ImLoginManager owner;
    private final TLSErrInfo error;

    private LoginFailTask(ImLoginManager owner, TLSErrInfo error) {
        this.owner = owner;
        this.error = error;
    }

    public static Runnable create(ImLoginManager owner, TLSErrInfo error) {
        return new LoginFailTask(owner, error);
    }

    @Override
    public void run() {
        owner.notifyFailure(error);
    }
}
