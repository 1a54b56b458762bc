/*
 * Keeps RegisterInputViewModel's sendEnabled flag in step with its countdown: sending is off while
 * seconds remain, and it is on again at zero or below.
 */
package com.gallazo.app.android.ui.user.profile;

class CountdownChangedCallback extends android.databinding.Observable.OnPropertyChangedCallback {
    final RegisterInputViewModel viewModel;

    CountdownChangedCallback(RegisterInputViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
        // Only the countdown is checked here. The phone-length rule lives in PhoneChangedCallback.
        // The inner checks skip setValue when the flag already holds the wanted value.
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
