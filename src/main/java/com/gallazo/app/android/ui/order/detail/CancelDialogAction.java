/*
 * Shared, stateless click handler for a SweetAlert button that simply cancels its dialog;
 * showRewardDialog uses it for the cancel button.
 */
package com.gallazo.app.android.ui.order.detail;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class CancelDialogAction implements SweetAlertDialog.OnSweetClickListener {
  private CancelDialogAction() {
  }

  @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
    sweetAlertDialog.cancel();
  }

  private static final CancelDialogAction INSTANCE = new CancelDialogAction();
  public static SweetAlertDialog.OnSweetClickListener getInstance() {
    return INSTANCE;
  }
}
