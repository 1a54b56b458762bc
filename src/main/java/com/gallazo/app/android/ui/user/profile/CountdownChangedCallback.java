package com.gallazo.app.android.ui.user.profile;

/**
 * Keeps sendEnabled opposite to the countdown. It is false while seconds remain and true once the
 * countdown reaches 0.
 */
class CountdownChangedCallback extends android.databinding.u.a_2 {
    final RegisterInputViewModel viewModel;

    CountdownChangedCallback(RegisterInputViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void a(android.databinding.u sender, int propertyId) {
        if (viewModel.countdown.getValue() > 0) {
            if (viewModel.sendEnabled.getValue()) {
                viewModel.sendEnabled.setValue(false);
            }
        } else {
            if (!viewModel.sendEnabled.getValue()) {
                viewModel.sendEnabled.setValue(true);
            }
        }
    }
}
