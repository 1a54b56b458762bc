/*
 * Shows the topic introduction part of an advisor application. The AdvisorApplyRequest passed by
 * the caller is unwrapped from its parcel and given to an AdvisorApplyPresenter bound to the
 * layout. Each edit screen launched from here answers under one of the five request codes.
 * onActivityResult copies the returned text into the matching presenter field.
 */
package com.gallazo.app.android.ui.advisorapply.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.AdvisorTopicIntroduceBinding;
import com.gallazo.app.android.network.request.AdvisorApplyRequest;
import com.gallazo.app.android.ui.advisorapply.handlers.AdvisorApplyPresenter;
import com.gallazo.app.android.ui.base.AbstractActivity;

import org.parceler.Parcels;

public class AdvisorTopicIntroduceActivity extends AbstractActivity {

    /**
     * This screen and AdvisorTopicModifyActivity both use this key for the edited text.
     */
    public static final String EXTRA_NAME_DATA = "_Data";
    /**
     * These codes must differ from each other; a result under any other code leaves the presenter
     * unchanged.
     */
    public static final int REQUESTCODE_TOPCITITLE = 272;
    public static final int REQUESTCODE_TOPICCONTENT = 273;
    public static final int REQUESTCODE_EXPERIENCE = 274;
    public static final int REQUESTCODE_CERTIFICATE = 275;
    public static final int REQUESTCODE_SUGGESTTIME = 276;
    private AdvisorTopicIntroduceBinding binding;
    private AdvisorApplyPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate. The parcel stored under EXTRA_NAME_ADVISORAPPLY must
        // wrap an AdvisorApplyRequest, or the cast throws.
        AdvisorApplyRequest request = (AdvisorApplyRequest) Parcels.unwrap(getIntent().getParcelableExtra(AdvisorApplyActivity.EXTRA_NAME_ADVISORAPPLY));
        super.onCreate(savedInstanceState);

        binding = (AdvisorTopicIntroduceBinding) bindView(R.layout.activity_advisor_topic_introduce);
        model = new AdvisorApplyPresenter(this, request, binding.containerStatus);
        setTitle(R.string.label_topic_introduce_tiitle);
        binding.setModel(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is applied only when the user confirmed and data came back, so a cancelled edit
        // keeps the earlier value.
        if (requestCode == REQUESTCODE_TOPCITITLE && resultCode == RESULT_OK && data != null) {
            // EXTRA_NAME_DATA is the key the edit screen writes.
            String topicTitle = data.getStringExtra(EXTRA_NAME_DATA);
            model.setTopicTitle(topicTitle);
        } else if (requestCode == REQUESTCODE_TOPICCONTENT && resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra(EXTRA_NAME_DATA);
            model.setContent(content);
        } else if (requestCode == REQUESTCODE_EXPERIENCE && resultCode == RESULT_OK && data != null) {
            String experience = data.getStringExtra(EXTRA_NAME_DATA);
            model.setExperience(experience);
        } else if (requestCode == REQUESTCODE_CERTIFICATE && resultCode == RESULT_OK && data != null) {
            String certificate = data.getStringExtra(EXTRA_NAME_DATA);
            model.setCertificate(certificate);
        } else if (requestCode == REQUESTCODE_SUGGESTTIME && resultCode == RESULT_OK && data != null) {
            String suggestTime = data.getStringExtra(EXTRA_NAME_DATA);
            model.setSuggestTime(suggestTime);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
