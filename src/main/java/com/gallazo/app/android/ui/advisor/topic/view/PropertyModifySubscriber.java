package com.gallazo.app.android.ui.advisor.topic.view;

import android.app.Activity;
import android.content.Intent;

import com.gallazo.app.android.network.model.Topic;

import org.parceler.Parcels;

import rx.Subscriber;

/**
 * Receives the updated topic from the request sent by TopicPropertyModifyActivity.
 */
class PropertyModifySubscriber extends Subscriber<Topic> {

    final TopicPropertyModifyActivity activity;

    PropertyModifySubscriber(TopicPropertyModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are ignored, so a failed save leaves the screen open with no message.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Topic topic) {
        // Returns the topic, wrapped with Parcels, under "topic" and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("topic", Parcels.wrap(topic));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
