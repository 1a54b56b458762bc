package com.gallazo.app.android.ui.advisor.info.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the character counter of AdvisorIntroduceModifyActiity up to date (at most 300
 * characters) and enables saving only for text that is not blank.
 */
class AdvisorIntroduceTextWatcher implements TextWatcher {
    private static final int NUM_OF_TEXT = 300;
    final AdvisorIntroduceModifyActiity activity;

    AdvisorIntroduceTextWatcher(AdvisorIntroduceModifyActiity activity) {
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
        activity.tvNumCnt.setText(editable.length() + "/" + NUM_OF_TEXT);
        if (TextUtils.isEmpty(editable.toString().trim())) {
            activity.disableSaveButton();
        } else {
            activity.enableSaveButton();
        }
    }
}
