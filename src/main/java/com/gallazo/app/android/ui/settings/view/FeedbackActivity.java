/*
 * Hosts the feedback screen: onCreate inflates the layout through the base class, builds a
 * FeedbackAudioPresenter that gets this activity as host and navigator plus the binding, and sets
 * it as the binding's model; onDestroy releases it.
 */
package com.gallazo.app.android.ui.settings.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.FeedbackActivityBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.settings.feedback.FeedbackAudioPresenter;

public class FeedbackActivity extends AbstractActivity implements ErrorHandlingPresenter.ActivityNavigator {
    private FeedbackAudioPresenter model;
    private FeedbackActivityBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (FeedbackActivityBinding) bindView(R.layout.feedback_activity);
        // The presenter is built after bindView because it needs the binding, and before
        // setFeedbackModel so the layout has a model to read.
        this.model = new FeedbackAudioPresenter(this, binding, this);
        binding.setFeedbackModel(model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips release when the presenter was never assigned. The call runs after the
        // base class teardown.
        if (model != null) {
            model.release();
        }
    }
}
