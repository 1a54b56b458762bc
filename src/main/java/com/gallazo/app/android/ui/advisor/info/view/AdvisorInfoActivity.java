/*
 * Hosts the advisor information screen. It binds the layout and sets an AdvisorInfoPresenter built
 * for this activity as the binding's advisor variable. After the base class has seen each activity
 * result, the result is forwarded to that presenter.
 */
package com.gallazo.app.android.ui.advisor.info.view;

import android.content.Intent;
import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.AdvisorInfoBinding;
import com.gallazo.app.android.ui.advisor.info.edit.AdvisorInfoPresenter;
import com.gallazo.app.android.ui.base.AbstractActivity;

public class AdvisorInfoActivity extends AbstractActivity {
    private AdvisorInfoBinding binding;
    private AdvisorInfoPresenter model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AdvisorInfoBinding) bindView(R.layout.activity_advisor_info);
        model = new AdvisorInfoPresenter(this);
        binding.setAdvisor(model);
        setTitle(R.string.label_title_advisorinfo);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.handleActivityResult(requestCode, resultCode, data);
    }
}
