/*
 * Click handler built by SettingsPresenter that opens FeedbackActivity, building the Intent from
 * the clicked view's context and launching it through the presenter.
 */
package com.gallazo.app.android.ui.settings.feedback;

import android.content.Intent;
import android.view.View;

import com.gallazo.app.android.ui.settings.view.FeedbackActivity;
import com.gallazo.app.android.widget.ClickAction;

class FeedbackClickListener extends ClickAction {
    final SettingsPresenter settings;

    FeedbackClickListener(SettingsPresenter settings) {
        this.settings = settings;
    }

    @Override
    protected void handleClick(View v) {
        settings.startActivity(new Intent(v.getContext(), FeedbackActivity.class));
    }
}
