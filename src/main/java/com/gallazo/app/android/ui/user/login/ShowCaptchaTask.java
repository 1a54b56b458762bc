/*
 * Runnable that carries captcha image bytes from the TLS callback to the UI thread, where
 * ImLoginManager.showCaptchaDialog builds and shows the input dialog.
 */
package com.gallazo.app.android.ui.user.login;

final class ShowCaptchaTask implements Runnable {
    private final ImLoginManager owner;
    private final byte[] imageData;

    private ShowCaptchaTask(ImLoginManager owner, byte[] imageData) {
        this.owner = owner;
        this.imageData = imageData;
    }

    public static Runnable create(ImLoginManager owner, byte[] imageData) {
        return new ShowCaptchaTask(owner, imageData);
    }

    @Override
    public void run() {
        owner.showCaptchaDialog(imageData);
    }
}
