/*
 * Observer for the page-view request sent by refreshPackage. Its three callbacks are empty, so the
 * returned package and any error are dropped, and the screen is not updated from this reply.
 */
package com.gallazo.app.android.ui.packagedetail.detail;

import com.gallazo.app.android.network.response.ServicePackageResponse;

import rx.Subscriber;

class ServicePackageSubscriber extends Subscriber<ServicePackageResponse.ServicePackage> {
    final PackageDetailPresenter presenter;

    ServicePackageSubscriber(PackageDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ServicePackageResponse.ServicePackage servicePackage) {

    }
}
