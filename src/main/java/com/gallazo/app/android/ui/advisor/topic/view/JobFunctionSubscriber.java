/*
 * Receives the job-function list requested by TopicPropertySelectActivity.initData and passes it
 * to the activity's parseData. Errors go to the activity's call method, and a null response is
 * ignored, so no list is built.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import com.gallazo.app.android.network.response.JobFunctionResponse;

import rx.Subscriber;

class JobFunctionSubscriber extends Subscriber<JobFunctionResponse> {

    final TopicPropertySelectActivity activity;

    JobFunctionSubscriber(TopicPropertySelectActivity activity) {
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
    public void onNext(JobFunctionResponse jobFunctionResponse) {
        if (jobFunctionResponse != null) {
            activity.parseData(jobFunctionResponse.getJobFunctions());
        }
    }

}
