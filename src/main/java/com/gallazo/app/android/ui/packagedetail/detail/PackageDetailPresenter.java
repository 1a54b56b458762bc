/*
 * Builds the rows of a package detail screen. On construction it asks the server for the topics
 * matching the package's tag filter and for a fresh copy of the package, joins both replies with
 * PackageTopicsZipper, and hands the pair to PackageTopicsSubscriber. That subscriber records a
 * page view through refreshPackage and then calls showPackageTopics, which refills items, the list
 * given to the adapter made by createAdapter. Request errors reach the inherited handleError.
 */
package com.gallazo.app.android.ui.packagedetail.detail;

import com.gallazo.app.android.ApiManager;
import com.gallazo.app.android.network.api.ServicePackageApi;
import com.gallazo.app.android.network.api.TopicApi;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.network.request.TopicFilterListRequest;
import com.gallazo.app.android.network.response.ServicePackageResponse;
import com.gallazo.app.android.network.response.TopicListResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.packagedetail.PackageDetailAdapter;
import com.gallazo.app.android.ui.packagedetail.detail.item.DetailItem;
import com.gallazo.app.android.ui.packagedetail.detail.item.PackageItem;
import com.gallazo.app.android.ui.packagedetail.detail.item.TopicItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Observable;

public class PackageDetailPresenter extends ErrorHandlingPresenter {
    /**
     * Package passed in by the caller; its id and tag filter drive both requests, while the rows
     * show the server's copy that arrives in the zip result.
     */
    private ServicePackageResponse.ServicePackage servicePackage;

    private PackageDetailAdapter adapter;
    /**
     * Refilled in place and never reassigned, so the reference handed to the adapter in
     * createAdapter is the one showPackageTopics fills.
     */
    private List<DetailItem> items = new ArrayList<>();

    public PackageDetailPresenter(AbstractActivity activity, ServicePackageResponse.ServicePackage servicePackage) {
        super(activity);
        this.servicePackage = servicePackage;
        // Requests start during construction, so results can arrive at any time afterwards;
        // createAdapter must have run by then because showPackageTopics calls the adapter
        // directly.
        loadTopics();
    }

    private void loadTopics() {
        // Loading runs only when the package, its filter and all three tag lists are non-null;
        // otherwise no request is made, items stays empty and no page view is recorded. Copying
        // each list into a HashSet drops duplicate tags. zip emits only after both calls have
        // produced an item, pairing them in argument order.
        if (servicePackage != null && servicePackage.getTopicTagFilter() != null
                && servicePackage.getTopicTagFilter().getMustMatch() != null
                && servicePackage.getTopicTagFilter().getMustNot() != null
                && servicePackage.getTopicTagFilter().getMustHave() != null) {
            // combine the filtered topic list with the package data
            Observable.zip(ApiManager.createService(TopicApi.class)
                    .queryTopics(new TopicFilterListRequest()
                            .setMustMatch(new HashSet<>(servicePackage.getTopicTagFilter().getMustMatch()))
                            .setMustNot(new HashSet<>(servicePackage.getTopicTagFilter().getMustNot()))
                            .setMustHave(new HashSet<>(servicePackage.getTopicTagFilter().getMustHave()))),
                    ApiManager.createService(ServicePackageApi.class).getServicePackage(servicePackage.getId()),
                    new PackageTopicsZipper(this))
                    .subscribe(new PackageTopicsSubscriber(this));
        }
    }

    /**
     * A null pair is ignored and the current rows stay as they are.
     */
    void showPackageTopics(PackageTopics packageTopics) {
        if (packageTopics != null) {
            // The package row always goes first, at index 0, followed by the topics in response
            // order. For example, a reply with three topics gives four rows, and a null topic list
            // gives only the package row.
            items.clear();
            items.add(new PackageItem(packageTopics.servicePackage));
            List<TopicItem> topicItems = new ArrayList<>();
            TopicListResponse topicList = packageTopics.topicList;
            if (topicList != null && topicList.getTopics() != null) {
                for (Topic topic : topicList.getTopics()) {
                    topicItems.add(new TopicItem(topic));
                }
                items.addAll(topicItems);
            }
            adapter.notifyDataSetChanged();
        }
    }

    final void refreshPackage() {
        // Sends a page-view record for the constructor's package id. This is reached only from
        // PackageTopicsSubscriber, which gets results only if loadTopics passed its null checks,
        // so servicePackage is non-null here. The reply goes to ServicePackageSubscriber.
        ApiManager.createService(ServicePackageApi.class).recordPageView(servicePackage.getId())
                .subscribe(new ServicePackageSubscriber(this));

    }

    /**
     * Nothing is released at teardown, so there is nothing to do here.
     */
    @Override
    public void release() {

    }

    public PackageDetailAdapter createAdapter() {
        // Gives the adapter the items list; showPackageTopics later refills that list and notifies
        // this adapter.
        adapter = new PackageDetailAdapter(activity, items);
        return adapter;
    }

    /**
     * Pairs the topic list with the package returned by the server, so both travel as one zip
     * result.
     */
    static class PackageTopics {
        TopicListResponse topicList;
        ServicePackageResponse.ServicePackage servicePackage;

        public PackageTopics(TopicListResponse topicList, ServicePackageResponse.ServicePackage servicePackage) {
            this.topicList = topicList;
            this.servicePackage = servicePackage;
        }
    }

}
