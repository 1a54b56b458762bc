/*
 * Combining function for the zip in loadTopics. It is called once per matched pair and wraps the
 * topic list and the package, in the same order as the two observables, into a PackageTopics for
 * the subscriber.
 */
package com.gallazo.app.android.ui.packagedetail.detail;

import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.network.response.TopicListResponse;

import rx.functions.Func2;

class PackageTopicsZipper implements Func2<TopicListResponse, ServicePackageResponse.ServicePackage, PackageDetailPresenter.PackageTopics> {
    final PackageDetailPresenter presenter;

    PackageTopicsZipper(PackageDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public PackageDetailPresenter.PackageTopics call(TopicListResponse topicListResponse, ServicePackageResponse.ServicePackage servicePackage) {
        return new PackageDetailPresenter.PackageTopics(topicListResponse, servicePackage);
    }
}
