/*
 * Error callback for a PhoneAuthViewModel voice-code request: the failure is cast to Throwable and
 * passed to handleVoiceError on the view model fixed at construction.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class VoiceErrorAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private VoiceErrorAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new VoiceErrorAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new VoiceErrorAction(viewModel);
  }

  @Override
  public void call(Object error) {
    viewModel.handleVoiceError((Throwable) error);
  }
}
