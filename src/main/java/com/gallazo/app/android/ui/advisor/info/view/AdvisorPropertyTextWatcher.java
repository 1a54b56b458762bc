/*
 * Toggles the save button of the activity it holds after each edit, while the two earlier
 * callbacks do nothing.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables saving in AdvisorPropertyModifyActivity only for text that is not blank.
 */
class AdvisorPropertyTextWatcher implements TextWatcher {
    final AdvisorPropertyModifyActivity activity;

    AdvisorPropertyTextWatcher(AdvisorPropertyModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming first makes whitespace-only text such as "  " count as empty, so it disables
        // saving just as an empty field does.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            activity.disableSaveButton();
        } else {
            activity.enableSaveButton();
        }
    }
}
