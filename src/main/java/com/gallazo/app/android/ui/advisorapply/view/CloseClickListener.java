/*
 * Dialog button handler that, on any button press, sets the image-display activity's result to
 * RESULT_OK and then finishes that activity.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import android.app.Activity;
import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {
    final SingleImageDisplayActivity activity;

    CloseClickListener(SingleImageDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
