/*
 * Success callback for the end-call request from onEndCallClick; it forwards the CallResponse to
 * showRewardDialog, which refreshes the order and offers the advisor a parting-message dialog.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.call.CallResponse;

final class EndCallAction implements rx.functions.Action1<CallResponse> {
  private final OrderConfirmPresenter presenter;

  private EndCallAction(OrderConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(CallResponse callResponse) {
    presenter.showRewardDialog(callResponse);
  }

  public static rx.functions.Action1<CallResponse> create(OrderConfirmPresenter presenter) {
    return new EndCallAction(presenter);
  }
}
