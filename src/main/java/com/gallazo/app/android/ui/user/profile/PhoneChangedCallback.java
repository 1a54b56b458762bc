package com.gallazo.app.android.ui.user.profile;

/**
 * Sending is enabled once the number reaches 11 characters and no countdown runs. A shorter number
 * disables it.
 */
class PhoneChangedCallback extends android.databinding.u.a_2 {
    final RegisterInputViewModel viewModel;

    PhoneChangedCallback(RegisterInputViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void a(android.databinding.u sender, int propertyId) {
        // Writes only on a real change, avoiding redundant notifications.
        if (viewModel.phone.getValue().length() >= 11) {
            if (!viewModel.sendEnabled.getValue() && viewModel.countdown.getValue() == 0) {
                viewModel.sendEnabled.setValue(true);
            }
        } else {
            if (viewModel.sendEnabled.getValue()) {
                viewModel.sendEnabled.setValue(false);
            }
        }
    }
}
