/*
 * Success callback for a PhoneAuthViewModel voice-code request: the emitted value is cast to Void,
 * which can only be null, and passed to onVoiceSent.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class VoiceSentAction implements Action1 {
  private final PhoneAuthViewModel viewModel;

  private VoiceSentAction(PhoneAuthViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(PhoneAuthViewModel viewModel) {
    return new VoiceSentAction(viewModel);
  }

  private static Action1 createInternal(PhoneAuthViewModel viewModel) {
    return new VoiceSentAction(viewModel);
  }

  @Override
  public void call(Object v) {
    viewModel.onVoiceSent((Void) v);
  }
}
