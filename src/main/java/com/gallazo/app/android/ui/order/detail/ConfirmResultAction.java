/*
 * Success callback for the advisor's order confirmation sent by onConfirmClick; it hands the
 * returned OrderInfoResponse to onConfirmSuccess, which shows a toast and finishes the activity
 * with RESULT_OK.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.OrderInfoResponse;

final class ConfirmResultAction implements rx.functions.Action1<OrderInfoResponse> {
  private final OrderConfirmPresenter presenter;

  private ConfirmResultAction(OrderConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(OrderInfoResponse result) {
    presenter.onConfirmSuccess(result);
  }

  public static rx.functions.Action1<OrderInfoResponse> create(OrderConfirmPresenter presenter) {
    return new ConfirmResultAction(presenter);
  }
}
