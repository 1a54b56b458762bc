/*
 * Hosts the settings screen: onCreate inflates the settings layout, builds a SettingsPresenter
 * with this activity as host and navigator, and sets it as the binding's settings item; onDestroy
 * releases it.
 */
package com.gallazo.app.android.ui.settings.view;

import android.os.Bundle;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.CommonSettingsBinding;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.base.ErrorHandlingPresenter;
import com.gallazo.app.android.ui.settings.feedback.SettingsPresenter;

public class SettingsActivity extends AbstractActivity implements ErrorHandlingPresenter.ActivityNavigator {
    public static final int REQUEST_CODE_SETTINGS = 8193;

    private CommonSettingsBinding binding;
    private SettingsPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (CommonSettingsBinding) bindView(R.layout.common_activity_settings);
        // Unlike the feedback screen, this presenter is not given the binding; the link runs one
        // way, from the binding to the presenter through setSettingsItem.
        this.model = new SettingsPresenter(this, this);
        binding.setSettingsItem(model);
    }

    @Override
    protected void onDestroy() {
        // release runs after the base class teardown and assumes onCreate already assigned the
        // presenter.
        super.onDestroy();
        this.model.release();
    }
}
