/*
 * Hands the loaded location list to AdvisorLocationModifyActivity.parseLocationDatas on the main
 * thread, as its observeOn sets up. A failed load calls nothing, so no adapter is set on the list.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import com.gallazo.app.android.network.response.LocationResponse;

import rx.Subscriber;

class AdvisorLocationLoadSubscriber extends Subscriber<LocationResponse> {
        final AdvisorLocationModifyActivity activity;

        AdvisorLocationLoadSubscriber(AdvisorLocationModifyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(LocationResponse datas) {
            activity.parseLocationDatas(datas);
        }
    }
