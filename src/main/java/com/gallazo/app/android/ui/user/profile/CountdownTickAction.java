/*
 * Writes each countdown tick into the presenter's countdown and then refreshes the hint, whose
 * visibility depends on that value.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

class CountdownTickAction implements Action1 {
  final CaptchaPresenter owner;

  CountdownTickAction(CaptchaPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object i) {
    applyTick((Integer) i);
  }

  public void applyTick(Integer i) {
    owner.countdown.setValue(i);
    owner.updateHintVisibility();
  }
}
