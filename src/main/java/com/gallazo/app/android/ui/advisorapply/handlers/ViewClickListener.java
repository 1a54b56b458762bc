/*
 * View click listener, built only through the static create method, that hands the clicked view to
 * model.dismissDialog.
 */
package com.gallazo.app.android.ui.advisorapply.handlers;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    private final AdvisorApplyModel model;

    private ViewClickListener(AdvisorApplyModel model) {
        this.model = model;
    }

    public static View.OnClickListener create(AdvisorApplyModel model) {
        return new ViewClickListener(model);
    }
    @Override
    public void onClick(View view) {
        model.dismissDialog(view);
    }
}
