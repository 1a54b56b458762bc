/*
 * Error callback for the voice-code request: the failure is cast to Throwable and passed to
 * CaptchaPresenter.showError, which toasts the server's error text or the exception message.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class ErrorDisplayAction implements Action1 {
  private final CaptchaPresenter presenter;

  private ErrorDisplayAction(CaptchaPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CaptchaPresenter presenter) {
    return new ErrorDisplayAction(presenter);
  }

  private static Action1 createInternal(CaptchaPresenter presenter) {
    return new ErrorDisplayAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.showError((Throwable) error);
  }
}
