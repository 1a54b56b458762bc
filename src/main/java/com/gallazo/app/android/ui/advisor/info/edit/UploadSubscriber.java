/*
 * Links an image upload to the property update. On a successful result, the returned url is saved
 * under the property name given at construction. Errors go to handleError, and an unsuccessful
 * result does nothing.
 */
package com.gallazo.app.android.ui.advisor.info.edit;

import com.gallazo.app.android.util.Uploader;

import rx.Subscriber;

class UploadSubscriber extends Subscriber<Uploader.UploadResult> {

    final AdvisorInfoPresenter presenter;
    final String propertyName;

    UploadSubscriber(AdvisorInfoPresenter presenter, String propertyName) {
        this.presenter = presenter;
        this.propertyName = propertyName;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(Uploader.UploadResult result) {
        if (result.success) {
            presenter.updatePropertyField(propertyName, result.url);
        }
    }
}
