/*
 * Error callback for refreshOrder that remembers which SwipeRefreshLayout started the refresh, so
 * onRefreshError can report the error and stop that spinner.
 */
package com.gallazo.app.android.ui.order.detail;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshErrorAction implements rx.functions.Action1<Throwable> {
  private final OrderConfirmPresenter presenter;
  /**
   * May be null, as when handleActivityResult refreshes without a pull gesture; onRefreshError
   * checks for that.
   */
  private final SwipeRefreshLayout swipeRefreshLayout;

  private RefreshErrorAction(OrderConfirmPresenter presenter,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.presenter = presenter;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override public void call(Throwable throwable) {
    presenter.onRefreshError(swipeRefreshLayout, throwable);
  }

  public static rx.functions.Action1<Throwable> create(OrderConfirmPresenter presenter,
      SwipeRefreshLayout swipeRefreshLayout) {
    return new RefreshErrorAction(presenter, swipeRefreshLayout);
  }
}
