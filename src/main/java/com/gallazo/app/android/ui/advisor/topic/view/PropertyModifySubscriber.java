/*
 * Handles the server's reply to a single-value topic property update sent by
 * TopicPropertyModifyActivity. The updated topic is wrapped with Parceler under the "topic" extra,
 * returned as RESULT_OK, and the activity is finished.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.model.Topic;

import org.parceler.Parcels;

import rx.Subscriber;

class PropertyModifySubscriber extends Subscriber<Topic> {

    final TopicPropertyModifyActivity activity;

    PropertyModifySubscriber(TopicPropertyModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors go to the activity's call method, leaving the screen open.
     */
    @Override
    public void onError(Throwable e) {
        activity.call(e);
    }

    @Override
    public void onNext(Topic topic) {
        // The caller gets back the whole updated topic, not only the edited value.
        Intent intent = new Intent();
        intent.putExtra("topic", Parcels.wrap(topic));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
