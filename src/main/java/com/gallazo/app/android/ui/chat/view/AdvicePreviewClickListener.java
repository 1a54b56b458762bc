/*
 * Sends clicks on the create screen's preview button to the activity's AdviceComposer, and does
 * nothing if the composer is null.
 */
package com.gallazo.app.android.ui.chat.view;

import android.view.View;

class AdvicePreviewClickListener implements View.OnClickListener {

    final AdviceCreateActivity activity;

    AdvicePreviewClickListener(AdviceCreateActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        if (activity.model != null) {
            activity.model.onClickPreview(view);
        }
    }
}
