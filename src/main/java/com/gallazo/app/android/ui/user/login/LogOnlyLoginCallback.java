/*
 * Login callback held in ImLoginManager.defaultCallback that only logs, at info level, either
 * success or the error message without its code.
 */
package com.gallazo.app.android.ui.user.login;

final class LogOnlyLoginCallback implements ImLoginManager.LoginCallback {
    @Override
    public void onLoginSuccess() {
        ImLoginManager.logger.info("Login Im Server Success");
    }

    @Override
    public void onLoginError(int i, String s) {
        ImLoginManager.logger.info("Login Im Server onError.%s", s);
    }
}
