/*
 * Handles the createTopic response. The saved topic is returned to the caller under
 * TopicListPresenter.EXTRA_TOPIC with RESULT_OK and the form closes, which makes the list screen
 * reload. On failure, the error goes to the presenter's error handling and the form stays open.
 */
package com.gallazo.app.android.ui.advisor.topic.edit;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.model.Topic;

import org.parceler.Parcels;

import rx.Subscriber;

class TopicSaveSubscriber extends Subscriber<Topic> {

    final TopicEditPresenter presenter;

    TopicSaveSubscriber(TopicEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.handleError(e);
    }

    @Override
    public void onNext(Topic topic) {
        Intent intent = new Intent();
        intent.putExtra(TopicListPresenter.EXTRA_TOPIC, Parcels.wrap(topic));
        this.presenter.activity.setResult(Activity.RESULT_OK, intent);
        this.presenter.activity.finish();
    }
}
