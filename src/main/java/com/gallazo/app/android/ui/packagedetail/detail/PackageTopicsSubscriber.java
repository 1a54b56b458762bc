/*
 * Receives the zipped pair from loadTopics. Each pair first triggers a page-view record and then
 * rebuilds the rows. An error from either request is passed to the presenter's error handling.
 */
package com.gallazo.app.android.ui.packagedetail.detail;

import rx.Subscriber;

class PackageTopicsSubscriber extends Subscriber<PackageDetailPresenter.PackageTopics> {
    final PackageDetailPresenter presenter;

    PackageTopicsSubscriber(PackageDetailPresenter presenter) {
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
    public void onNext(PackageDetailPresenter.PackageTopics packageTopics) {
        presenter.refreshPackage();
        presenter.showPackageTopics(packageTopics);
    }
}
