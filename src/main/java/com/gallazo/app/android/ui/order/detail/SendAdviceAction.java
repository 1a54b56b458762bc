/*
 * Confirm-button handler for the reward dialog built in showRewardDialog; it passes the dialog to
 * sendRewardMessage, which dismisses it and opens the chat in advice-sending mode.
 */
package com.gallazo.app.android.ui.order.detail;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class SendAdviceAction implements SweetAlertDialog.OnSweetClickListener {
  private final OrderConfirmPresenter presenter;

  private SendAdviceAction(OrderConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(SweetAlertDialog sDialog) {
    presenter.sendRewardMessage(sDialog);
  }

  public static SweetAlertDialog.OnSweetClickListener create(OrderConfirmPresenter presenter) {
    return new SendAdviceAction(presenter);
  }
}
