/*
 * Click listener that shows a short toast with fixed text in the clicked view's context, then runs
 * the stored action synchronously.
 */
package com.gallazo.app.android.binding2;

import android.view.View;
import android.widget.Toast;

class ToastClickListener implements View.OnClickListener {
    final Runnable action;

    ToastClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(v.getContext(), "databinding click", Toast.LENGTH_SHORT).show();
        action.run();
    }
}
