/*
 * Opens the advisor introduction screen for the AdvisorResponse passed Parcels-wrapped under the
 * "advisor" extra. It binds AdvisorIntroduceModel to the layout and forwards every activity result
 * to it, which is how edited texts and Weibo authorization results reach the model.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.ActivityAdvisorIntroduceBinding;
import com.gallazo.app.android.network.response.AdvisorResponse;
import com.gallazo.app.android.ui.advisor.info.edit.AdvisorIntroduceModel;
import com.gallazo.app.android.ui.base.AbstractActivity;

import org.parceler.Parcels;

public class AdvisorIntroduceActivity extends AbstractActivity {

    private AdvisorResponse advisorResponse;
    private AdvisorIntroduceModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advisorResponse = (AdvisorResponse) Parcels.unwrap(getIntent().getParcelableExtra("advisor"));
        ActivityAdvisorIntroduceBinding binding = (ActivityAdvisorIntroduceBinding) bindView(R.layout.activity_advisor_introduce);
        // The layout is bound first because the model's constructor sets the Weibo icon through
        // binding.weiboIcon; a null advisor leaves the texts unset.
        model = new AdvisorIntroduceModel(this, advisorResponse, binding.weiboIcon);
        setTitle(R.string.label_title_advisorintroduce);
        binding.setViewModel(model);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.handleActivityResult(requestCode, resultCode, data);
    }
}
