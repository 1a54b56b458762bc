/*
 * Success callback for refreshOrder: it carries the SwipeRefreshLayout that triggered the refresh,
 * if any, and passes it with the fetched OrderInfoResponse to onRefreshSuccess, which stops the
 * spinner, swaps in the new order and rebinds the view.
 */
package com.gallazo.app.android.ui.order.detail;

import android.support.v4.widget.SwipeRefreshLayout;

import com.gallazo.app.android.network.response.OrderInfoResponse;

final class RefreshSuccessAction implements rx.functions.Action1<OrderInfoResponse> {
  private final OrderConfirmPresenter presenter;
  /**
   * Null when the refresh was started from code; onRefreshSuccess then skips the spinner.
   */
  private final SwipeRefreshLayout swipeRefreshLayout;

  private RefreshSuccessAction(OrderConfirmPresenter presenter,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.presenter = presenter;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override public void call(OrderInfoResponse orderInfoResponse) {
    presenter.onRefreshSuccess(swipeRefreshLayout, orderInfoResponse);
  }

  public static rx.functions.Action1<OrderInfoResponse> create(OrderConfirmPresenter presenter,
      SwipeRefreshLayout swipeRefreshLayout) {
    return new RefreshSuccessAction(presenter, swipeRefreshLayout);
  }
}
