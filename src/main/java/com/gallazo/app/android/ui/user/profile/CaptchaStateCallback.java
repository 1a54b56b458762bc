/*
 * Listens to the presenter's code and hasSent fields, refreshing the hint and enabling submit only
 * when a code is typed and a send has happened.
 */
package com.gallazo.app.android.ui.user.profile;

import android.databinding.Observable;

class CaptchaStateCallback extends Observable.OnPropertyChangedCallback {
  final CaptchaPresenter owner;

  CaptchaStateCallback(CaptchaPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onPropertyChanged(Observable observable, int i) {
    owner.updateHintVisibility();

    // submitEnabled is written only when its value actually flips.
    if (owner.code.getValue().length() > 0 && owner.hasSent.getValue()) {
      if (!owner.submitEnabled.getValue()) {
        owner.submitEnabled.setValue(true);
      }
    } else {
      if (owner.submitEnabled.getValue()) {
        owner.submitEnabled.setValue(false);
      }
    }
  }
}
