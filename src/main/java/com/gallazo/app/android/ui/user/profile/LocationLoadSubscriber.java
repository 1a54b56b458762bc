/*
 * Receives the location list requested when LocationPickerPresenter is built and hands it to
 * bindLocations; a failure goes to the presenter's shared error handling, and completion needs no
 * action.
 */
package com.gallazo.app.android.ui.user.profile;

import com.gallazo.app.android.network.response.LocationResponse;

import rx.Subscriber;

class LocationLoadSubscriber extends Subscriber<LocationResponse> {

    final LocationPickerPresenter presenter;

    LocationLoadSubscriber(LocationPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.handleError(e);
    }

    @Override
    public void onNext(LocationResponse locationResponse) {
        presenter.bindLocations(locationResponse);
    }
}
