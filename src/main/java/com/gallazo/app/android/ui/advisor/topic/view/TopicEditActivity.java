/*
 * Opens the topic add or edit screen and hands control to TopicEditPresenter. The presenter
 * receives the activity, the edit type, the binding and, for updates, the existing topic. Activity
 * results are forwarded to the presenter.
 */
package com.gallazo.app.android.ui.advisor.topic.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityTopicAddBinding;
import com.gallazo.app.android.network.model.Topic;
import com.gallazo.app.android.ui.advisor.topic.edit.TopicEditPresenter;
import com.gallazo.app.android.ui.base.AbstractActivity;

import org.parceler.Parcels;

public class TopicEditActivity extends AbstractActivity {

    private TopicEditPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String editType = getIntent().getStringExtra("edittype");
        Topic topic = null;
        // Only an "update" edit type, in any letter case, reads the parceled topic. Any other
        // type, or a missing extra, passes a null topic to the presenter.
        if ("update".equalsIgnoreCase(editType)) {
            Parcelable parcelable = getIntent().getParcelableExtra("topic");
            topic = Parcels.unwrap(parcelable);
        }
        ActivityTopicAddBinding binding = (ActivityTopicAddBinding) bindView(R.layout.activity_topic_add);
        model = new TopicEditPresenter(this, topic, editType, binding);
        binding.setViewModel(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.handleActivityResult(requestCode, resultCode, data);
    }
}
