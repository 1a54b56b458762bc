/*
 * RxJava callback for the call-creation request: when the createCall request from onCallClick
 * succeeds, it passes the CallResponse to the presenter's showCallWaiting, which shows a waiting
 * toast.
 */
package com.gallazo.app.android.ui.order.detail;

import com.gallazo.app.android.network.response.call.CallResponse;

final class CallStartAction implements rx.functions.Action1<CallResponse> {
  private final OrderConfirmPresenter presenter;

  private CallStartAction(OrderConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(CallResponse callResponse) {
    presenter.showCallWaiting(callResponse);
  }

  public static rx.functions.Action1<CallResponse> create(OrderConfirmPresenter presenter) {
    return new CallStartAction(presenter);
  }
}
