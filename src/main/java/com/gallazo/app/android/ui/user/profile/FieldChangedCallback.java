/*
 * Property-change listener that makes PhoneAuthViewModel recompute captcha visibility whenever the
 * field it is registered on changes.
 */
package com.gallazo.app.android.ui.user.profile;

import android.databinding.Observable;

class FieldChangedCallback extends Observable.OnPropertyChangedCallback {
  final PhoneAuthViewModel owner;

  FieldChangedCallback(PhoneAuthViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void onPropertyChanged(Observable observable, int i) {
    owner.updateCaptchaVisibility();
  }
}
