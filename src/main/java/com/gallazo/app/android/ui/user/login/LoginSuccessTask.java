/*
 * Holds the callback captured when the task was posted and calls its onLoginSuccess when run, so a
 * later login call cannot redirect this notification.
 */
package com.gallazo.app.android.ui.user.login;

final class LoginSuccessTask implements Runnable {
    private final ImLoginManager.LoginCallback callback;

    private LoginSuccessTask(ImLoginManager.LoginCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(ImLoginManager.LoginCallback callback) {
        return new LoginSuccessTask(callback);
    }

    @Override
    public void run() {
        callback.onLoginSuccess();
    }
}
