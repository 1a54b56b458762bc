package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;

/**
 * Success path of confirmByAdvisor. onConfirmSuccess sets RESULT_OK and finishes the screen.
 */
final class ConfirmResultAction implements rx.d.c_2<OrderInfoResponse> {
  private final OrderConfirmPresenter presenter;

  private ConfirmResultAction(OrderConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(OrderInfoResponse result) {
    presenter.onConfirmSuccess(result);
  }

  public static rx.d.c_2<OrderInfoResponse> create(OrderConfirmPresenter presenter) {
    return new ConfirmResultAction(presenter);
  }
}
