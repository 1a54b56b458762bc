/*
 * Adapts an RxJava error callback to PhoneRegCallback.handleError by casting the received object
 * to Throwable. Callers obtain instances through the static factory of().
 */
package com.gallazo.app.android.ui.user.profile;

final class ErrorConsumer implements rx.functions.Action1 {
  private final PhoneRegCallback viewModel;

  private ErrorConsumer(PhoneRegCallback viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 of(PhoneRegCallback viewModel) {
    return new ErrorConsumer(viewModel);
  }

  private static rx.functions.Action1 create(PhoneRegCallback viewModel) {
    return new ErrorConsumer(viewModel);
  }

  @Override
  public void call(Object error) {
    viewModel.handleError((Throwable)error);
  }
}
