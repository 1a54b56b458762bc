/*
 * Runnable that carries a TLS error to the UI thread, where ImLoginManager.reportError forwards
 * its code and message to the login callback.
 */
package com.gallazo.app.android.ui.user.login;

import tencent.tls.platform.TLSErrInfo;

final class LoginErrorTask implements Runnable {
    private final ImLoginManager owner;
    private final TLSErrInfo error;

    private LoginErrorTask(ImLoginManager owner, TLSErrInfo error) {
        this.owner = owner;
        this.error = error;
    }

    public static Runnable create(ImLoginManager owner, TLSErrInfo error) {
        return new LoginErrorTask(owner, error);
    }

    @Override
    public void run() {
        // Must run where callback is set. It is posted only after OnPwdLoginFail checks that.
        owner.reportError(error);
    }
}
