/*
 * Passes the audio upload's result, cast to Uploader.UploadResult, to onUploadEnd, which uses its
 * success flag to choose between submitting the order and reporting failure.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.util.Uploader;

final class UploadEndCallback implements rx.functions.Action1 {
    private final CreateOrderPresenter presenter;

    private UploadEndCallback(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(CreateOrderPresenter presenter) {
        return new UploadEndCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onUploadEnd(((Uploader.UploadResult) object));
    }
}
