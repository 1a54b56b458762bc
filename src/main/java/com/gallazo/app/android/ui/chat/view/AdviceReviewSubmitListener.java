/*
 * Handles the review screen's send button. It sets RESULT_OK without a result intent and closes
 * the screen, so the caller receives only the result code.
 */
package com.gallazo.app.android.ui.chat.view;

import android.app.Activity;
import android.view.View;

class AdviceReviewSubmitListener implements View.OnClickListener {

    final AdviceReviewActivity activity;

    AdviceReviewSubmitListener(AdviceReviewActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
