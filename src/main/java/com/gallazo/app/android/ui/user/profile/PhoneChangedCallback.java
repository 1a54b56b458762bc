/*
 * Turns sending on in RegisterInputViewModel once the phone has at least 11 characters and no
 * countdown is running, and turns it off when the phone is shorter than that.
 */
package com.gallazo.app.android.ui.user.profile;

class PhoneChangedCallback extends android.databinding.Observable.OnPropertyChangedCallback {
    final RegisterInputViewModel viewModel;

    PhoneChangedCallback(RegisterInputViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
        // Only the length is checked here; sendSmsCode checks the format. For example, 10
        // characters turns sending off, 11 with countdown 0 turns it on, and 11 with countdown 5
        // leaves it as it was.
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
