/*
 * Handles the server's reply to a list-valued property update from TopicPropertySelectActivity. On
 * success the updated topic is returned under the "topic" extra with RESULT_OK, and the activity
 * finishes.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.gallazo.app.android.network.model.Topic;

import org.parceler.Parcels;

import rx.Subscriber;

class TopicUpdateSubscriber extends Subscriber<Topic> {

    final TopicPropertySelectActivity activity;

    TopicUpdateSubscriber(TopicPropertySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, leaving the screen open with its selection; String.valueOf
        // prints a null message as "null".
        Log.i("TopicProperty", String.valueOf(e.getMessage()));
    }

    @Override
    public void onNext(Topic topic) {
        Intent intent = new Intent();
        intent.putExtra("topic", Parcels.wrap(topic));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
