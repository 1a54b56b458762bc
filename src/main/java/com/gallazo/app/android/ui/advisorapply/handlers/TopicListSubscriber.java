/*
 * Passes a whole list of upload results to model.uploadTopics in one call and sends any error to
 * model.handleError; completion is ignored.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import com.gallazo.app.android.util.Uploader;

import java.util.List;

import rx.Subscriber;

class TopicListSubscriber extends Subscriber<List<Uploader.UploadResult>> {


    final AdvisorApplyModel model;

    TopicListSubscriber(AdvisorApplyModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        model.handleError(throwable);
    }

    @Override
    public void onNext(List<Uploader.UploadResult> topics) {
        model.uploadTopics(topics);
    }
}
