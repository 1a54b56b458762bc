/*
 * Shared stateless Action1 that casts each emitted Float progress value and hands it to
 * CreateOrderPresenter's static logDownloadProgress.
 */
package com.gallazo.app.android.ui.order.detail;

final class ProgressFloatHandler implements rx.functions.Action1 {
    private static final ProgressFloatHandler INSTANCE = new ProgressFloatHandler();

    private ProgressFloatHandler() { }

    public static rx.functions.Action1 getInstance() {
        return ProgressFloatHandler.INSTANCE;
    }

    @java.lang.Override
    public void call(java.lang.Object progress) {
        CreateOrderPresenter.logDownloadProgress((java.lang.Float) progress);
    }
}
