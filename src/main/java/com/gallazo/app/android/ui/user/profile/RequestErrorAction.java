/*
 * Error callback for CaptchaPresenter.sendSmsCode: the failure is cast to Throwable and passed to
 * onSendError, which prints the stack trace and toasts a message.
 */
package com.gallazo.app.android.ui.user.profile;

import rx.functions.Action1;

final class RequestErrorAction implements Action1 {
  private final CaptchaPresenter presenter;

  private RequestErrorAction(CaptchaPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CaptchaPresenter presenter) {
    return new RequestErrorAction(presenter);
  }

  private static Action1 createInternal(CaptchaPresenter presenter) {
    return new RequestErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.onSendError((Throwable) error);
  }
}
