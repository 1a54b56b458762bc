/*
 * Tick callback for the presenter's one-second timer started in its constructor; each tick
 * recomputes call availability through updateCallAvailability rather than any audio progress.
 */
package com.gallazo.app.android.ui.order.detail;

final class ProgressUpdateAction implements rx.functions.Action1<Long> {
  private final OrderConfirmPresenter presenter;

  private ProgressUpdateAction(OrderConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Long tick) {
    presenter.updateCallAvailability(tick);
  }

  public static rx.functions.Action1<Long> create(OrderConfirmPresenter presenter) {
    return new ProgressUpdateAction(presenter);
  }
}
