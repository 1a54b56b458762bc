/*
 * Routes an error from the audio upload started in onSubmit to handleUploadError, which reports it
 * and hides the progress shown before uploading.
 */
package com.gallazo.app.android.ui.order.detail;

final class UploadErrorCallback implements rx.functions.Action1 {
    private final CreateOrderPresenter presenter;

    private UploadErrorCallback(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(CreateOrderPresenter presenter) {
        return new UploadErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.handleUploadError(((Throwable) object));
    }
}
