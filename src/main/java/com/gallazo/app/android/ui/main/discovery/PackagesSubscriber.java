/*
 * Receives the package list from the presenter's request and writes back into the presenter's
 * package-visible state. On a list it fills the adapter, stops the pull-refresh spinner and
 * reports success; on an error it stops the spinner and reports failure.
 */
package com.gallazo.app.android.ui.main.discovery;

import com.gallazo.app.android.network.response.ServicePackageResponse;

import java.util.List;

import rx.Subscriber;

class PackagesSubscriber extends Subscriber<List<ServicePackageResponse.ServicePackage>> {
    final DiscoveryPresenter presenter;

    PackagesSubscriber(DiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * All work happens in onNext and onError, so completion needs no action.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.binding.refreshLayout.finishPullRefresh();
        if (presenter.callback != null) {
            presenter.callback.onFailure(e);
        }
    }

    @Override
    public void onNext(List<ServicePackageResponse.ServicePackage> servicePackages) {
        presenter.applyPackages(servicePackages);
        // The spinner ends only after the adapter has the new list.
        presenter.binding.refreshLayout.finishPullRefresh();
        if (presenter.callback != null) {
            presenter.callback.onSuccessGetData();
        }
    }
}
