/*
 * Runnable posted when the IM login stage fails. It keeps the raw code and message and, on the UI
 * thread, hands them to ImLoginManager.notifyError for the login callback.
 */
package com.gallazo.app.android.ui.user.login;

final class LoginImErrorTask implements Runnable {
    private final ImLoginManager owner;
    private final int code;
    private final String message;

    private LoginImErrorTask(ImLoginManager owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    public static Runnable create(ImLoginManager owner, int code, String message) {
        return new LoginImErrorTask(owner, code, message);
    }

    @Override
    public void run() {
        // Code and message are delivered unchanged, with no TLSErrInfo wrapping.
        owner.notifyError(code, message);
    }
}
