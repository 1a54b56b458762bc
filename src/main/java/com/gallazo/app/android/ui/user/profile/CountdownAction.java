/*
 * Receives each countdown value emitted by the timer in RegisterInputViewModel and writes it into
 * the view model's observable countdown, which CountdownChangedCallback watches.
 */
package com.gallazo.app.android.ui.user.profile;

class CountdownAction implements rx.functions.Action1 {
    final RegisterInputViewModel viewModel;

    CountdownAction(RegisterInputViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives an Object, so each value is cast to Integer here. The timer
        // stream produces Integers.
        setCountdown((Integer) o);
    }

    public void setCountdown(Integer countdown) {
        viewModel.countdown.setValue(countdown);
    }
}
