/*
 * Shared stateless Qiniu upload progress handler that passes each upload key and its percent to
 * CreateOrderPresenter's static logUploadProgress.
 */
package com.gallazo.app.android.ui.order.detail;

final class UploadProgressListener implements com.qiniu.android.storage.UpProgressHandler {
    private static final UploadProgressListener INSTANCE = new UploadProgressListener();

    private UploadProgressListener() { }

    public static com.qiniu.android.storage.UpProgressHandler getInstance() {
        return UploadProgressListener.INSTANCE;
    }

    @java.lang.Override
    public void progress(java.lang.String key, double percent) {
        CreateOrderPresenter.logUploadProgress(key, percent);
    }
}
