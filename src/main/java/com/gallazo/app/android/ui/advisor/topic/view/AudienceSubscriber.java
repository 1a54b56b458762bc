/*
 * Receives the audience list requested by TopicPropertySelectActivity.initData and passes it to
 * the activity's parseData. Errors go to the activity's call method, and a null response is
 * ignored, so no list is built.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import com.gallazo.app.android.network.response.AudiencesResponse;

import rx.Subscriber;

class AudienceSubscriber extends Subscriber<AudiencesResponse> {

    final TopicPropertySelectActivity activity;

    AudienceSubscriber(TopicPropertySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.call(e);
    }

    @Override
    public void onNext(AudiencesResponse audiencesResponse) {
        if (audiencesResponse != null) {
            activity.parseData(audiencesResponse.getAudiences());
        }
    }

}
